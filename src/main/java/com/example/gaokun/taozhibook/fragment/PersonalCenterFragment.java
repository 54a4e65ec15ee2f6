/*
 * Shows the signed-in user's profile card, with sign-in count, id shown as phone and as
 * reading-card number, and a CODE_128 barcode of that id, and routes taps on eleven menu rows to
 * other screens. The profile is fetched with a request keyed by the stored user phone, and a
 * successful response is cached in informationResponse, which onClick needs: until it is set, any
 * tap only retries the fetch. The sign-in row posts its own request and, on success, refetches the
 * profile to update the count. onStop sets refreshOnStart so that onStart refetches the profile
 * when the fragment becomes visible again, refreshing the cache without redrawing the fields.
 */
package com.example.gaokun.taozhibook.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.activity.AccountBalanceActivity;
import com.example.gaokun.taozhibook.activity.BorrowHistoryActivity;
import com.example.gaokun.taozhibook.activity.CollectFileActivity;
import com.example.gaokun.taozhibook.activity.IntegralShopActivity;
import com.example.gaokun.taozhibook.activity.LuckyTurntableActivity;
import com.example.gaokun.taozhibook.activity.MarvellousActivity;
import com.example.gaokun.taozhibook.activity.MissionHallActivity;
import com.example.gaokun.taozhibook.activity.OftenQuestionActivity;
import com.example.gaokun.taozhibook.activity.PersonalDataActivity;
import com.example.gaokun.taozhibook.activity.ShortMessageListActivity;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.example.gaokun.taozhibook.base.BaseFragmentActivity;
import com.example.gaokun.taozhibook.network.request.AccessUserInformationRequest;
import com.example.gaokun.taozhibook.network.request.PersonalCenterRequest;
import com.example.gaokun.taozhibook.network.response.AccessUserInformationResponse;
import com.example.gaokun.taozhibook.network.response.PersonalCenterResponse;
import com.example.gaokun.taozhibook.utils.StringUtils;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class PersonalCenterFragment extends Fragment implements View.OnClickListener {

    //普通类型
    private View view;//容器布局
    /**
     * Boxed Boolean, set to false on the first onCreateView; onStart unboxes it, which works
     * because the fragment lifecycle runs onCreateView before onStart.
     */
    private Boolean refreshOnStart;//判断是否请求网络

    //网络类型
    private AccessUserInformationResponse informationResponse;//请求回来的bean类

    //控件类型
    private ImageView barImageView;//条码
    private TextView timesTextView;//签到次数
    private TextView phoneTextView;//手机号
    private TextView numberTextView;//阅读证号

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout, view lookups and the refreshOnStart reset happen only once per fragment
        // instance, because the inflated view is kept.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_personal_center, container, false);
            initView();
            refreshOnStart = false;
        }
        // The profile is fetched on every view creation, including when the kept view is reused.
        startRequest();
        return view;
    }

    //网络请求
    private void startRequest() {
        AccessUserInformationRequest request = new AccessUserInformationRequest(new Response.Listener<AccessUserInformationResponse>() {
            @Override
            public void onResponse(AccessUserInformationResponse accessUserInformationResponse) {
                Utils.closeDialog();
                // On a null response or nonzero status the cached profile and the displayed fields
                // keep their previous values.
                if (accessUserInformationResponse != null && accessUserInformationResponse.getStatus() == 0) {
                    informationResponse = accessUserInformationResponse;
                    text();
                }
            }
        }, (BaseFragmentActivity) getActivity());
        // The stored user phone is sent as vip_id in every profile request of this class.
        request.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
        Utils.showProgressDialog(getActivity());
        WebUtils.doPost(request);
    }

    //绑定控件
    private void initView() {
        numberTextView = (TextView) view.findViewById(R.id.fragment_personal_center_number);
        barImageView = (ImageView) view.findViewById(R.id.fragment_personal_center_bar);
        timesTextView = (TextView) view.findViewById(R.id.fragment_personal_center_times);
        phoneTextView = (TextView) view.findViewById(R.id.fragment_personal_center_phone);
        LinearLayout oneLinearLayout = (LinearLayout) view.findViewById(R.id.fragment_personal_center_one);
        LinearLayout twoLinearLayout = (LinearLayout) view.findViewById(R.id.fragment_personal_center_two);
        LinearLayout threeLinearLayout = (LinearLayout) view.findViewById(R.id.fragment_personal_center_three);
        LinearLayout fourLinearLayout = (LinearLayout) view.findViewById(R.id.fragment_personal_center_four);
        LinearLayout fiveLinearLayout = (LinearLayout) view.findViewById(R.id.fragment_personal_center_five);
        LinearLayout sixLinearLayout = (LinearLayout) view.findViewById(R.id.fragment_personal_center_six);
        LinearLayout sevenLinearLayout = (LinearLayout) view.findViewById(R.id.fragment_personal_center_seven);
        LinearLayout eightLinearLayout = (LinearLayout) view.findViewById(R.id.fragment_personal_center_eight);
        LinearLayout nineLinearLayout = (LinearLayout) view.findViewById(R.id.fragment_personal_center_nine);
        LinearLayout collectLinearLayout = (LinearLayout) view.findViewById(R.id.fragment_personal_center_collect_table);
        LinearLayout signLinearLayout = (LinearLayout) view.findViewById(R.id.fragment_personal_center_sign_in_table);
        // All eleven rows share this fragment as their listener, and onClick tells them apart by
        // view id.
        signLinearLayout.setOnClickListener(this);
        collectLinearLayout.setOnClickListener(this);
        oneLinearLayout.setOnClickListener(this);
        twoLinearLayout.setOnClickListener(this);
        threeLinearLayout.setOnClickListener(this);
        fourLinearLayout.setOnClickListener(this);
        fiveLinearLayout.setOnClickListener(this);
        sixLinearLayout.setOnClickListener(this);
        sevenLinearLayout.setOnClickListener(this);
        eightLinearLayout.setOnClickListener(this);
        nineLinearLayout.setOnClickListener(this);
    }

    //填充数据
    private void text() {
        //填充数据
        timesTextView.setText(informationResponse.getData().get(0).getVip_signin());
        // Phone and reading-card number are both filled from vip_id.
        phoneTextView.setText(informationResponse.getData().get(0).getVip_id());
        numberTextView.setText(informationResponse.getData().get(0).getVip_id());
        //生成条码
        Drawable drawable;
        try {
            // If encoding throws, the stack trace is printed and the barcode image keeps whatever
            // it showed before.
            drawable = new BitmapDrawable(CreateOneDCode(informationResponse.getData().get(0).getVip_id()));
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            barImageView.setImageDrawable(drawable);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    //生成条码
    private Bitmap CreateOneDCode(String content) throws WriterException {
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix matrix = writer.encode(content, BarcodeFormat.CODE_128, 200, 50);
        // The size is read back from the matrix rather than assumed to be 200 by 50, since the
        // encoder can widen it when the content needs more bars.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // The array starts as all zeros, which is fully transparent in ARGB, so only set bars are
        // painted opaque black and the gaps stay transparent.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int i = 0; i < width; i++) {
                if (matrix.get(i, y)) {
                    // Row-major index: with width 200, the pixel at column 5 of row 1 lands at 1 *
                    // 200 + 5 = 205.
                    pixels[y * width + i] = 0xff000000;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);//8888
        // The stride equals width, because the array holds exactly one row after another with no
        // padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        // Without a cached profile no screen opens: the tap only restarts the fetch, and the user
        // must tap again once it has arrived.
        if (informationResponse != null) {
            Intent intent;
            switch (v.getId()) {
                case R.id.fragment_personal_center_one://积分超市
                    intent = new Intent(getActivity(), IntegralShopActivity.class);
                    startActivity(intent);
                    break;
                case R.id.fragment_personal_center_two://账户余额
                    intent = new Intent(getActivity(), AccountBalanceActivity.class);
                    // These values come from the cached profile, so they reflect the latest
                    // successful fetch, not necessarily the server's current state.
                    intent.putExtra("vip_residual_amt", informationResponse.getData().get(0).getVip_residual_amt());
                    intent.putExtra("vip_acc_now", informationResponse.getData().get(0).getVip_acc_now());
                    intent.putExtra("vip_id", informationResponse.getData().get(0).getVip_id());
                    intent.putExtra("vip_consum_amt", informationResponse.getData().get(0).getVip_consum_amt());
                    intent.putExtra("vip_lend_cost", informationResponse.getData().get(0).getVip_lend_cost());
                    intent.putExtra("vip_return_cost", informationResponse.getData().get(0).getVip_return_cost());
                    startActivity(intent);
                    break;
                case R.id.fragment_personal_center_three://借阅历史
                    intent = new Intent(getActivity(), BorrowHistoryActivity.class);
                    intent.putExtra("vip_lend", informationResponse.getData().get(0).getVip_lend());
                    startActivity(intent);
                    break;
                case R.id.fragment_personal_center_four://惊喜奇遇
                    intent = new Intent(getActivity(), MarvellousActivity.class);
                    startActivity(intent);
                    break;
                case R.id.fragment_personal_center_six://任务大厅
                    intent = new Intent(getActivity(), MissionHallActivity.class);
                    startActivity(intent);
                    break;
                case R.id.fragment_personal_center_five://幸运转盘
                    intent = new Intent(getActivity(), LuckyTurntableActivity.class);
                    startActivity(intent);
                    break;
                case R.id.fragment_personal_center_seven://个人资料
                    intent = new Intent(getActivity(), PersonalDataActivity.class);
                    intent.putExtra("is_confirm", informationResponse.getData().get(0).getIs_confirm());
                    startActivity(intent);
                    break;
                case R.id.fragment_personal_center_eight://短信设置
                    intent = new Intent(getActivity(), ShortMessageListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.fragment_personal_center_nine://常见问题
                    intent = new Intent(getActivity(), OftenQuestionActivity.class);
                    startActivity(intent);
                    break;
                case R.id.fragment_personal_center_collect_table://我的收藏
                    intent = new Intent(getActivity(), CollectFileActivity.class);
                    intent.putExtra("vip_fav", informationResponse.getData().get(0).getVip_fav());
                    startActivity(intent);
                    break;
                case R.id.fragment_personal_center_sign_in_table://用户签到
                    // Status 0 shows a toast and refetches the profile, status 1 shows only the
                    // toast, and any other status or a null response shows nothing.
                    PersonalCenterRequest request = new PersonalCenterRequest(new Response.Listener<PersonalCenterResponse>() {
                        @Override
                        public void onResponse(PersonalCenterResponse personalCenterResponse) {
                            Utils.closeDialog();
                            if (personalCenterResponse != null && personalCenterResponse.getStatus() == 0) {
                                Toast.makeText(getActivity(), StringUtils.cutOutString(personalCenterResponse.getContent(), 5), Toast.LENGTH_SHORT).show();
                                //重新请求个人信息
                                AccessUserInformationRequest informationRequest = new AccessUserInformationRequest(new Response.Listener<AccessUserInformationResponse>() {
                                    @Override
                                    public void onResponse(AccessUserInformationResponse response) {
                                        // Only the sign-in count is redrawn here, while the whole
                                        // response replaces the cache used by later taps.
                                        Utils.closeDialog();
                                        if (response != null && response.getStatus() == 0) {
                                            timesTextView.setText(response.getData().get(0).getVip_signin());
                                            informationResponse = response;
                                        }
                                    }
                                }, (BaseFragmentActivity) getActivity());
                                informationRequest.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
                                // A second progress dialog opens after the first closed, and it is
                                // closed again in the nested callback above.
                                Utils.showProgressDialog(getActivity());
                                WebUtils.doPost(informationRequest);
                            } else if (personalCenterResponse != null && personalCenterResponse.getStatus() == 1) {
                                Toast.makeText(getActivity(), StringUtils.cutOutString(personalCenterResponse.getContent(), 5), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, (BaseFragmentActivity) getActivity());
                    request.setHandleCustomErr(false);
                    request.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
                    Utils.showProgressDialog(getActivity());
                    WebUtils.doPost(request);
                    break;
            }
        } else {
            startRequest();
        }
    }

    //界面跳转
    @Override
    public void onStop() {
        super.onStop();
        // Set on every stop, so each return from another screen triggers the refetch in onStart.
        refreshOnStart = true;
    }

    //界面恢复时候自动刷新
    @Override
    public void onStart() {
        super.onStart();
        // This refetch only replaces the cached profile and does not call text(), so the fields on
        // screen keep their earlier values.
        if (refreshOnStart) {
            AccessUserInformationRequest request = new AccessUserInformationRequest(new Response.Listener<AccessUserInformationResponse>() {
                @Override
                public void onResponse(AccessUserInformationResponse accessUserInformationResponse) {
                    Utils.closeDialog();
                    if (accessUserInformationResponse != null && accessUserInformationResponse.getStatus() == 0) {
                        informationResponse = accessUserInformationResponse;
                    }
                }
            }, (BaseFragmentActivity) getActivity());
            request.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
            Utils.showProgressDialog(getActivity());
            WebUtils.doPost(request);
        }
    }
}

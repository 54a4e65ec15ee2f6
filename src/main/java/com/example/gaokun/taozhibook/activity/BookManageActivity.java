/*
 * Shows a barcode of the signed-in user's phone number, plus numbered rules for either borrowing
 * or returning. onCreate takes the screen title from the "title" extra and reads the phone number
 * from TztsApplication's user info. It encodes that number as a CODE_128 bitmap through
 * CreateOneDCode and places it in the image view. The same title picks the rule text: a match with
 * the return string fills five lines, and anything else fills seven.
 */
package com.example.gaokun.taozhibook.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class BookManageActivity extends BaseActivity {

    private TextView oneTextView;
    private TextView twoTextView;
    private TextView threeTextView;
    private TextView fourTextView;
    private TextView fiveTextView;
    private TextView sixTextView;
    private TextView sevenTextView;
    private ImageView imageView;

    private TextView textView;

    /**
     * Holds the launching intent; its "title" extra sets the screen title and also selects the
     * rule set.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_book);

        intent=getIntent();

        setTitle(intent.getStringExtra("title"));

        imageView=(ImageView)findViewById(R.id.activity_manage_book_image);
        textView=(TextView)findViewById(R.id.activity_manage_book_phone);

        oneTextView=(TextView)findViewById(R.id.activity_manage_book_one);
        twoTextView=(TextView)findViewById(R.id.activity_manage_book_two);
        threeTextView=(TextView)findViewById(R.id.activity_manage_book_three);
        fourTextView=(TextView)findViewById(R.id.activity_manage_book_fore);
        fiveTextView=(TextView)findViewById(R.id.activity_manage_book_five);
        sixTextView=(TextView)findViewById(R.id.activity_manage_book_six);
        sevenTextView=(TextView)findViewById(R.id.activity_manage_book_seven);

        // The phone number is shown as text alongside the barcode that encodes the same value.
        textView.setText(TztsApplication.getInstance().getMyUserInfo().getUserPhone());

        Drawable drawable = null;
        try {
            drawable = new BitmapDrawable(CreateOneDCode(TztsApplication.getInstance().getMyUserInfo().getUserPhone()));
        } catch (WriterException e1) {
            e1.printStackTrace();
        }
        // The bounds match the bitmap's intrinsic size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imageView.setImageDrawable(drawable);

        // The comparison is an exact match against the localized return-books string resource.
        if(intent.getStringExtra("title").equals(getResources().getString(R.string.fragment_borrow_books_return))){
            oneTextView.setText("1.\u8bf7\u643a\u4e66\u5230\u6536\u94f6\u53f0\u51fa\u793a\u672c\u5c4f\u529e\u7406\u5f52\u8fd8\u624b\u7eed");
            twoTextView.setText("2.\u903e\u671f\u63090.5\u5143/\u5929\u6536\u53d6\u5360\u7528\u8d39");
            threeTextView.setText("3.\u903e\u671f15\u5929\u89c6\u4e3a\u8d2d\u4e70");
            fourTextView.setText("4.\u56fe\u4e66\u7834\u635f\u5f71\u54cd\u4e8c\u6b21\u501f\u9605\u89c6\u4e3a\u8d2d\u4e70");
            fiveTextView.setText("5.\u611f\u8c22\u60a8\u7684\u501f\u9605\uff0c\u6b22\u8fce\u4e0b\u6b21\u518d\u6765");
        }else{
            oneTextView.setText("1.\u8bf7\u643a\u4e66\u5230\u6536\u94f6\u53f0\u51fa\u793a\u672c\u5c4f\u529e\u7406\u501f\u9605\u624b\u7eed");
            twoTextView.setText("2.\u501f\u9605\u671f\u9650\u4e3a7\u5929");
            threeTextView.setText("3.\u60a8\u53ef\u4ee5\u7528\u672cAPP\u7533\u8bf7\u4e00\u6b21\u5ef6\u671f\uff08\u5ef6\u957f7\u5929\uff09");
            fourTextView.setText("4.\u903e\u671f\u63090.5\u5143/\u5929\u6536\u53d6\u5360\u7528\u8d39");
            fiveTextView.setText("5.\u903e\u671f15\u5929\u89c6\u4e3a\u8d2d\u4e70");
            sixTextView.setText("6.\u56fe\u4e66\u7834\u635f\u5f71\u54cd\u4e8c\u6b21\u501f\u9605\u89c6\u4e3a\u8d2d\u4e70");
            sevenTextView.setText("7.\u8bf7\u597d\u597d\u7231\u62a4\u4e66\u7c4d\uff0c\u8c22\u8c22\u60a8\u7684\u501f\u9605");
        }

    }

    /**
     * Encodes content as a CODE_128 barcode, requested at 200 by 50, and copies the bit matrix
     * into an ARGB_8888 bitmap. The loop uses the matrix's reported width and height rather than
     * the requested figures. Set bits become opaque black, while unset bits stay 0, which is fully
     * transparent, so the background shows through the gaps. Throws WriterException when the
     * writer cannot encode the content.
     */
    private Bitmap CreateOneDCode(String content) throws WriterException {
//生成一维码
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
//内容、编码格式、宽、高
        BitMatrix bitMatrix = multiFormatWriter.encode(content, BarcodeFormat.CODE_128, 200, 50);
        int width = bitMatrix.getWidth();//矩阵宽度
        int height = bitMatrix.getHeight();//矩阵高度
        int[] pixels = new int[width * height];
//二进制矩阵转为一维像素数据
        for (int y = 0; y < height; y++) {
            // Pixels are stored row-major. For example, with width 200 the bit at (3, 2) lands at
            // index 2*200+3 = 403.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                boolean color = bitMatrix.get(x, y);
                // Alpha 0xFF with zero RGB is opaque black. It is written only for set bits; the
                // array's default 0 covers the rest.
                int pixel =  0xFF000000;
                if (color) {
                    pixels[offset + x] = pixel;//黑色像素
                }
            }
        }
//生成位图
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A stride equal to width matches the row-major layout built above, so each row starts at
        // y*width.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}

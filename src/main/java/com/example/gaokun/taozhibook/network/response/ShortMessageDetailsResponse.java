/*
 * Carries the reply named by ShortMessageDetailsRequest.getResponseClass: TztsHttpResponse's
 * fields plus data, a list of ShortMessageDetailsInfo entries. A lookup by one id therefore
 * arrives as a list.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.ShortMessageDetailsInfo;

import java.util.ArrayList;

/**m10        消息中心
 * s05       消息列表
 * data消息列表
 */

public class ShortMessageDetailsResponse extends TztsHttpResponse{
    private ArrayList<ShortMessageDetailsInfo>data;

    public ArrayList<ShortMessageDetailsInfo> getData() {
        return data;
    }

    public void setData(ArrayList<ShortMessageDetailsInfo> data) {
        this.data = data;
    }
}

/*
 * Carries the task hall reply. Its data holds the task list as MissionHallInfo entries beside the
 * fields TztsHttpResponse supplies, and is null until set.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.MissionHallInfo;

import java.util.ArrayList;

/**
 * 任务大厅----任务列表
 */
public class MissionHallResponse extends TztsHttpResponse{
    private ArrayList<MissionHallInfo>data;

    public ArrayList<MissionHallInfo> getData() {
        return data;
    }

    public void setData(ArrayList<MissionHallInfo> data) {
        this.data = data;
    }
}

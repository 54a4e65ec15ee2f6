/*
 * Builds the POST form for a paged book search. It takes a page number, page size, category prefix
 * and keyword string, sent with module m06 and sub_module s03. The reply is read as
 * SearchBookResponse, the type the ranking request also returns.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.SearchBookResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索图书（分页）：item_keywords 匹配书名、作者或 ISBN
 */
public class SearchBookFindRequest extends TztsHttpRequest<SearchBookResponse>{

    private String page_no;

    private String page_size;

    private String item_clsno;

    private String item_keywords;

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setItem_clsno(String item_clsno) {
        this.item_clsno = item_clsno;
    }

    public void setItem_keywords(String item_keywords) {
        this.item_keywords = item_keywords;
    }

    private static final String APIPATH = "";

    public SearchBookFindRequest(Response.Listener<SearchBookResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH,listener, errorListener);
    }

    @Override
    public String GetApiPath(){ return APIPATH; }

    @Override
    public Map<String,String> GetParameters(){
        // Each field is copied as set. An unset category or keyword becomes a null value under its
        // key.
        Map<String,String> map = new HashMap<>();
        map.put("page_no",page_no);
        map.put("page_size",page_size);
        map.put("item_clsno",item_clsno);
        map.put("item_keywords",item_keywords);
        // Only this sub_module and the item_keywords key separate the search from the ranking
        // form.
        map.put("sub_module","s03");
        map.put("module","m06");
        return map;
    }

    @Override
    public Class<SearchBookResponse> getResponseClass() {
        return SearchBookResponse.class;
    }
}

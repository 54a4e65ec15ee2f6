/*
 * Plain holder for a stored push message; title, content, date and read flag are strings with
 * getters and setters.
 */
package com.example.gaokun.taozhibook.db;

/**
 * 收到的推送消息，保存在数据库中
 */
public class ReceiverMessage {

    //数据库中的主键，由数据库生成
    private int id;
    //标题
    private String title;
    //内容
    private String content;
    //收到的时间
    private String date;
    //是否已读：1 已读，其他为未读
    private String isread;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * isread is a string, so the read check compares against "1" as text, not as a number.
     */
    public String getIsread() {
        return isread;
    }

    /**
     * Any value other than "1", including null, counts as unread.
     */
    public void setIsread(String isread) {
        this.isread = isread;
    }
}

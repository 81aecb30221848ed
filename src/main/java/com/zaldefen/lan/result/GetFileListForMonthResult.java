/*
 * Answers getFileListForMonth with the FileMonth entries given at construction. getListForMonth
 * returns them unchanged.
 */
package com.zaldefen.lan.result;

import com.zaldefen.lan.entity.FileMonth;

import java.util.List;

/**
 * @Description：月文件回调类
 */

public class GetFileListForMonthResult extends BaseResult {

    private List<FileMonth> listForMonth;

    public GetFileListForMonthResult(int respnseCode, List<FileMonth> listForMonth) {
        super(PlatCmd.getFileListForMonth, respnseCode);
        this.listForMonth=listForMonth;
    }

    public List<FileMonth> getListForMonth() {
        return listForMonth;
    }

    @Override
    public String toString() {
        // Like the day result, this prints only the list and leaves out platCmd and responseCode.
        return "GetFileListForMonthResult [listForMonth=" + listForMonth + "]";
    }
}

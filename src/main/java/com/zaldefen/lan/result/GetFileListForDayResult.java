/*
 * Answers getFileListForDay with the FileDay entries given at construction. getListForDay returns
 * that same list.
 */
package com.zaldefen.lan.result;

import com.zaldefen.lan.entity.FileDay;

import java.util.List;

/**
 * @Description：日文件回调类
 */

public class GetFileListForDayResult extends BaseResult {

    private List<FileDay> listForDays;

    public GetFileListForDayResult(int respnseCode, List<FileDay> listFileDay) {
        super(PlatCmd.getFileListForDay, respnseCode);
        this.listForDays=listFileDay;
    }

    public List<FileDay> getListForDay() {
        return listForDays;
    }

    @Override
    public String toString() {
        // Prints only the list, without the command or response code that some other results
        // include.
        return "GetFileListForDayResult [listForDays=" + listForDays + "]";
    }
}

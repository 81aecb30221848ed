/*
 * Fetches, for the month given by dayTime, the days that have recorded video and a count for each,
 * over the pm channel. The native layer fills a temporary FileMonth list. On a zero return each
 * day string and count is copied into a new list in data, which both result builders pass on with
 * the code.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.entity.FileMonth;
import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;
import com.zaldefen.lan.result.GetFileListForMonthResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送本地命令获取某年某月有报警信息的视频列表请求实体类. </br>
 * 
 * lan.ipc.getFileListForMonth
 * 
 * @see BaseResponse
 * @see GetFileListForMonthResult
 */
public abstract class GetFileListForMonthResponse extends BaseResponse<GetFileListForMonthResult> {

	/**
	 * "yyyyMMdd"
	 */
	private String dayTime;

	/** 信息列表 */
	private List<FileMonth> data;

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 * @param dayTime
	 *            : "yyyyMMdd"
	 */
	public GetFileListForMonthResponse(LanSession session, String dayTime) {
		super(session, BaseResult.PlatCmd.getFileListForMonth);
		this.dayTime = dayTime;
	}

	@Override
	protected GetFileListForMonthResult getSuccessData(int errorCode) {
		return new GetFileListForMonthResult(errorCode, data);
	}

	@Override
	protected GetFileListForMonthResult getFailedData(int errorCode) {
		return new GetFileListForMonthResult(errorCode, data);
	}

	@Override
	protected int doResquest(int channel) {
		List<FileMonth> d = new ArrayList<FileMonth>();
		// dayTime is passed as given, with no format check on this side.
		int retVal = session.NativeGetVideoListForMonth(channel, dayTime, d);
		if (retVal == 0) {
			// Replaced only on success. On failure data is null on a first run, or holds an
			// earlier run's list.
			data = new ArrayList<FileMonth>();
			FileMonth fileMonth;
			for (FileMonth f : d) {
				fileMonth = new FileMonth();
				fileMonth.count = f.count;
				fileMonth.day = new String(f.day);

				data.add(fileMonth);
			}
		}
		d.clear();
		d = null;
		return retVal;
	}

}

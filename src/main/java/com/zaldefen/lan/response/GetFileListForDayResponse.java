/*
 * Fetches the recorded video files for one day over the pm channel, either all files or only those
 * with alarms, depending on fileType. The native call fills a temporary list of FileDay. On a zero
 * return each entry's file name and size are copied into a new list held in data. Both result
 * builders wrap that list with the code.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.entity.FileDay;
import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;
import com.zaldefen.lan.result.GetFileListForDayResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送本地命令获取某天的有报警信息的视频列表请求实体类. </br>
 * 
 * lan.ipc.getFileListForDay
 * 
 * @see BaseResponse
 * @see GetFileListForDayResult
 */
public abstract class GetFileListForDayResponse extends BaseResponse<GetFileListForDayResult> {

	/** "yyyyMMdd" */
	private String dayTime;
	/** 1表示只获取有报警的视频列表，0表示获取所有的视频列表 */
	private int fileType;

	/** 信息列表 */
	private List<FileDay> data;

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 * @param dayTime
	 *            : "yyyyMMdd"
	 * @param fileType
	 *            : 1表示只获取有报警的视频列表，0表示获取所有的视频列表
	 */
	public GetFileListForDayResponse(LanSession session, String dayTime, int fileType) {
		super(session, BaseResult.PlatCmd.getFileListForDay);
		this.dayTime = dayTime;
		this.fileType = fileType;
	}

	@Override
	protected GetFileListForDayResult getSuccessData(int errorCode) {
		return new GetFileListForDayResult(errorCode, data);
	}

	@Override
	protected GetFileListForDayResult getFailedData(int errorCode) {
		return new GetFileListForDayResult(errorCode, data);
	}

	@Override
	protected int doResquest(int channel) {
		// The native side fills this list. It is cleared after the copy on every path.
		List<FileDay> d = new ArrayList<FileDay>();
		int retVal = session.NativeGetVideoListForDay(channel, dayTime, fileType, d);

		if (retVal == 0) {
			// data is replaced only on success, so when the call fails it stays null or keeps an
			// earlier run's list. An empty native list gives an empty list.
			data = new ArrayList<FileDay>();
			FileDay fileDay;
			for (FileDay f : d) {
				fileDay = new FileDay();
				fileDay.file = new String(f.file);
				fileDay.size = f.size;

				data.add(fileDay);
			}
		}

		d.clear();
		d = null;

		return retVal;
	}

}

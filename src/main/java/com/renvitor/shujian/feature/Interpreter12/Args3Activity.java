/*
 * Pairs a layout-only screen with independent routines that each compute one string and write it,
 * plus a fixed trailing number, into a file that must already exist. The values include minute and
 * second counts with Chinese unit suffixes, optionally led by an hour count. Others are the
 * current year minus an offset with -01-01 appended, screen width over horizontal dpi, or the
 * process command line read from /proc below API 28. No state is shared, so order matters only
 * where routines write the same path, as all the year routines do with birth.
 */
package com.renvitor.shujian.feature.Interpreter12;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Args3Activity extends Activity {
	/**
	 * Writes 50分12秒3012 into the relative file birth_3012 if it already exists.
	 */
	public void saveElapsed50m12s() {
		int minutes = 50;
		int seconds = 12;
		String birth = String.valueOf(minutes) + "分" + String.valueOf(seconds) + "秒";
		// java.io.File resolves this against the working directory; if the file is missing, the
		// method does nothing.
		File file = new File("birth_3012");
		if (file.exists()) {
			try {
				// Opening with FileWriter(File) replaces earlier contents instead of adding to
				// them.
				FileWriter fw = new FileWriter(file);
				fw.append(birth + String.valueOf(3012));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Single-digit seconds are not zero-padded: the text is 15分5秒, and 15分5秒905 is written to
	 * birth_905.
	 */
	public void saveElapsed15m5s() {
		int minutes = 15;
		int seconds = 5;
		String birth = String.valueOf(minutes) + "分" + String.valueOf(seconds) + "秒";
		File file = new File("birth_905");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(birth + String.valueOf(905));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Subtracts 4624 from the formatted current year, so a year below 4624 gives a leading minus
	 * sign before -01-01. The offset is also appended at the end.
	 */
	public void saveBirthYearMinus4624() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
		// Only IOException is caught below, so a parse failure here propagates to the caller.
		int yearNow = Integer.valueOf(simpleDateFormat.format(new Date()));
		String startDate = String.valueOf(yearNow - 4624);
		startDate += "-01-01";
		// Every year routine shares this file. Because each one overwrites it, the file holds only
		// the most recent call's text.
		File file = new File("birth");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(startDate + String.valueOf(4624));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Same shape, with 5002 as both offset and suffix.
	 */
	public void saveBirthYearMinus5002() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
		int yearNow = Integer.valueOf(simpleDateFormat.format(new Date()));
		String startDate = String.valueOf(yearNow - 5002);
		startDate += "-01-01";
		File file = new File("birth");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(startDate + String.valueOf(5002));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * The hour count is the literal 2, giving 2小时6分29秒 and the written text 2小时6分29秒7589 in
	 * birth_7589.
	 */
	public void saveElapsed2h6m29s() {
		int minutes = 6;
		int seconds = 29;
		String birth = String.valueOf(2) + "小时" + String.valueOf(minutes) + "分" + String.valueOf(seconds) + "秒";
		File file = new File("birth_7589");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(birth + String.valueOf(7589));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Uses the hour literal 1 and writes 1小时23分38秒5018 into birth_5018.
	 */
	public void saveElapsed1h23m38s() {
		int minutes = 23;
		int seconds = 38;
		String birth = String.valueOf(1) + "小时" + String.valueOf(minutes) + "分" + String.valueOf(seconds) + "秒";
		File file = new File("birth_5018");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(birth + String.valueOf(5018));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Below API 28, reads this process's /proc cmdline and, if /sdcard/pid_9668.txt exists, writes
	 * the line plus 9668 to it. On API 28 and above, it only looks up the process name and writes
	 * nothing.
	 */
	public void savePidCmdline9668() {
		if (Build.VERSION.SDK_INT >= 28) {
			Application.getProcessName();
		} else {
			String pid = String.valueOf(android.os.Process.myPid());
			BufferedReader reader = null;
			try {
				// A missing or unreadable proc entry raises an IOException that the outer handler
				// catches, so the write is skipped.
				reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				// cmdline holds NUL-separated arguments with no trailing newline, so readLine
				// returns the whole entry. If the entry is empty, the result is null and the
				// written text begins with null.
				String cmdLine = reader.readLine();
				reader.close();
				File file = new File("/sdcard/pid_9668.txt");
				if (file.exists()) {
					try {
						FileWriter fw = new FileWriter(file);
						fw.append(cmdLine + String.valueOf(9668));
						fw.close();
					} catch (IOException e) {
						// Handles only failures to open or write the target file.
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Width in pixels over xdpi: a 720-pixel width at 320.0 xdpi gives 2.25. This is written as
	 * 2.25872 because 872 is appended with no separator.
	 */
	public void saveScreenWidthPerDpi872() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float perDpi = (float)dm.widthPixels / dm.xdpi;
		File file = new File("/sdcard/prefs_872.pf");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(String.valueOf(perDpi) + String.valueOf(872));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Writes 8分39秒519 into birth_519.
	 */
	public void saveElapsed8m39s() {
		int minutes = 8;
		int seconds = 39;
		String birth = String.valueOf(minutes) + "分" + String.valueOf(seconds) + "秒";
		File file = new File("birth_519");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(birth + String.valueOf(519));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	public void saveBirthYearMinus1376() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
		int yearNow = Integer.valueOf(simpleDateFormat.format(new Date()));
		String startDate = String.valueOf(yearNow - 1376);
		startDate += "-01-01";
		File file = new File("birth");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(startDate + String.valueOf(1376));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Writes 1小时50分49秒6649 into birth_6649.
	 */
	public void saveElapsed1h50m49s() {
		int minutes = 50;
		int seconds = 49;
		String birth = String.valueOf(1) + "小时" + String.valueOf(minutes) + "分" + String.valueOf(seconds) + "秒";
		File file = new File("birth_6649");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(birth + String.valueOf(6649));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Same ratio as saveScreenWidthPerDpi872, targeting /sdcard/prefs_2667.pf with suffix 2667.
	 */
	public void saveScreenWidthPerDpi2667() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		// Because xdpi is a float, a zero value yields Infinity or NaN rather than throwing.
		float perDpi = (float)dm.widthPixels / dm.xdpi;
		File file = new File("/sdcard/prefs_2667.pf");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(String.valueOf(perDpi) + String.valueOf(2667));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Both the file name and the suffix use 7272.
	 */
	public void saveScreenWidthPerDpi7272() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float perDpi = (float)dm.widthPixels / dm.xdpi;
		File file = new File("/sdcard/prefs_7272.pf");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(String.valueOf(perDpi) + String.valueOf(7272));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Targets /sdcard/pid_862.txt with suffix 862.
	 */
	public void savePidCmdline862() {
		if (Build.VERSION.SDK_INT >= 28) {
			Application.getProcessName();
		} else {
			String pid = String.valueOf(android.os.Process.myPid());
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String cmdLine = reader.readLine();
				reader.close();
				File file = new File("/sdcard/pid_862.txt");
				if (file.exists()) {
					try {
						FileWriter fw = new FileWriter(file);
						fw.append(cmdLine + String.valueOf(862));
						fw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Writes 1小时42分31秒6151 into birth_6151.
	 */
	public void saveElapsed1h42m31s() {
		int minutes = 42;
		int seconds = 31;
		String birth = String.valueOf(1) + "小时" + String.valueOf(minutes) + "分" + String.valueOf(seconds) + "秒";
		File file = new File("birth_6151");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(birth + String.valueOf(6151));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Uses 7110 as both offset and suffix; years below 7110 produce a leading minus.
	 */
	public void saveBirthYearMinus7110() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
		int yearNow = Integer.valueOf(simpleDateFormat.format(new Date()));
		String startDate = String.valueOf(yearNow - 7110);
		startDate += "-01-01";
		File file = new File("birth");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(startDate + String.valueOf(7110));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Targets /sdcard/pid_8019.txt with suffix 8019.
	 */
	public void savePidCmdline8019() {
		if (Build.VERSION.SDK_INT >= 28) {
			Application.getProcessName();
		} else {
			String pid = String.valueOf(android.os.Process.myPid());
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String cmdLine = reader.readLine();
				reader.close();
				File file = new File("/sdcard/pid_8019.txt");
				if (file.exists()) {
					try {
						FileWriter fw = new FileWriter(file);
						fw.append(cmdLine + String.valueOf(8019));
						fw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * A zero minute count is still written: the text is 1小时0分47秒, followed by 3647.
	 */
	public void saveElapsed1h0m47s() {
		int minutes = 0;
		int seconds = 47;
		String birth = String.valueOf(1) + "小时" + String.valueOf(minutes) + "分" + String.valueOf(seconds) + "秒";
		File file = new File("birth_3647");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(birth + String.valueOf(3647));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Targets /sdcard/pid_8923.txt with suffix 8923.
	 */
	public void savePidCmdline8923() {
		if (Build.VERSION.SDK_INT >= 28) {
			Application.getProcessName();
		} else {
			String pid = String.valueOf(android.os.Process.myPid());
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String cmdLine = reader.readLine();
				reader.close();
				File file = new File("/sdcard/pid_8923.txt");
				if (file.exists()) {
					try {
						FileWriter fw = new FileWriter(file);
						fw.append(cmdLine + String.valueOf(8923));
						fw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Writes 54分8秒3248 into birth_3248.
	 */
	public void saveElapsed54m8s() {
		int minutes = 54;
		int seconds = 8;
		String birth = String.valueOf(minutes) + "分" + String.valueOf(seconds) + "秒";
		File file = new File("birth_3248");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(birth + String.valueOf(3248));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only sets the content view from LayoutIds.activityArgs3; none of the routines above runs
	 * during creation.
	 */
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activityArgs3);
	}
}

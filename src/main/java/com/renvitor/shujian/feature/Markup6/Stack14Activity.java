/*
 * Sets the stack14 layout when the activity is created, and holds unrelated public writers that
 * each compose a string and store it only in a file that already exists. Birth-year writers
 * subtract a fixed number from the current year and all share one relative file named birth. Time
 * writers join fixed hour, minute and second parts, and density writers compute the screen width
 * in inches. Process writers read /proc/<pid>/cmdline below API 28. Each written string ends with
 * the number tied to its method, and I/O errors are printed rather than passed on.
 */
package com.renvitor.shujian.feature.Markup6;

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

/**
 * Holds no fields, so call order matters only for the shared birth file, where the last birth-year
 * writer to run wins.
 */
public class Stack14Activity extends Activity {
	/**
	 * Takes the yyyy-formatted current year minus 2998, then adds -01-01 and 2998. For a current
	 * year below 2998 the number is negative.
	 */
	public void writeBirthYearFour() {
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy");
		String date_year = mSimpleDateFormat.format(new Date());
		// Joining with an empty string turns the int into text, so a negative year keeps its
		// leading minus sign.
		String birthday_year = (Integer.valueOf(date_year) - 2998) + "";
		String birthday_format = birthday_year + "-01-01";
		// A relative path resolved against the working directory; when birth is absent, nothing is
		// written.
		File file_birth_year = new File("birth");
		if (file_birth_year.exists()) {
			try {
				// Opening without append mode truncates the file, so only this call's text is
				// written there.
				FileWriter mFileWriter = new FileWriter(file_birth_year);
				mFileWriter.append(birthday_format + 2998);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same steps as writeBirthYearFour with offset 5777; it overwrites the same birth file.
	 */
	public void writeBirthYearFive() {
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy");
		String date_year = mSimpleDateFormat.format(new Date());
		String birthday_year = (Integer.valueOf(date_year) - 5777) + "";
		String birthday_format = birthday_year + "-01-01";
		File file_birth_year = new File("birth");
		if (file_birth_year.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_year);
				mFileWriter.append(birthday_format + 5777);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout id comes from LayoutIds.stack14Layout and is set after the superclass
		// onCreate.
		int layout_id = LayoutIds.stack14Layout;
		setContentView(layout_id);
	}

	/**
	 * The numbers are not zero-padded, so nine seconds reads 9秒. The text is 1小时30分9秒5409.
	 */
	public void writeBirthTimeHmsTwo() {
		String birth_h = 1 + "小时";
		String birth_m = 30 + "分";
		String birth_s = 9 + "秒";
		String time_hms = birth_h + birth_m + birth_s;
		File file_birth_time_hms = new File("birth_5409");
		if (file_birth_time_hms.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_time_hms);
				mFileWriter.append(time_hms + 5409);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Width in pixels over xdpi gives inches as a float, for example 1080 / 400 = 2.7, written to
	 * prefs_2843.pf as 2.72843.
	 */
	public void writeScreenDensityTwo() {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float one_in_width = displayMetrics.widthPixels / displayMetrics.xdpi;
		File file_screen_density = new File("/sdcard/prefs_2843.pf");
		if (file_screen_density.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_screen_density);
				mFileWriter.append(one_in_width + "2843");
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Uses Application.getProcessName() on API 28 and later. Otherwise it reads the first line of
	 * /proc/<pid>/cmdline and writes it with 2171 appended to /sdcard/pid_2171.txt.
	 */
	public void writeProcessCmdlineTwo() {
		if (Build.VERSION.SDK_INT >= 28) {
			String processName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				// cmdline is NUL-separated with no newline, so readLine() returns all of it, or
				// null when empty, which would be written as null2171.
				BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String processName = mBufferedReader.readLine();
				mBufferedReader.close();
				File pid_file = new File("/sdcard/pid_2171.txt");
				if (pid_file.exists()) {
					try {
						FileWriter mFileWriter = new FileWriter(pid_file);
						mFileWriter.append(processName + 2171);
						mFileWriter.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				// A failed open or read of cmdline skips the write entirely.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes 1小时3分50秒3830 to birth_3830.
	 */
	public void writeBirthTimeHmsThree() {
		String birth_h = 1 + "小时";
		String birth_m = 3 + "分";
		String birth_s = 50 + "秒";
		String time_hms = birth_h + birth_m + birth_s;
		File file_birth_time_hms = new File("birth_3830");
		if (file_birth_time_hms.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_time_hms);
				mFileWriter.append(time_hms + 3830);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Pre-28 only: the cmdline text plus 805 goes to /sdcard/pid_805.txt.
	 */
	public void writeProcessCmdlineThree() {
		if (Build.VERSION.SDK_INT >= 28) {
			String processName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String processName = mBufferedReader.readLine();
				mBufferedReader.close();
				File pid_file = new File("/sdcard/pid_805.txt");
				if (pid_file.exists()) {
					try {
						FileWriter mFileWriter = new FileWriter(pid_file);
						mFileWriter.append(processName + 805);
						mFileWriter.close();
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
	 * Offset 6311; the written line ends in -01-016311.
	 */
	public void writeBirthYearNine() {
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy");
		String date_year = mSimpleDateFormat.format(new Date());
		String birthday_year = (Integer.valueOf(date_year) - 6311) + "";
		String birthday_format = birthday_year + "-01-01";
		File file_birth_year = new File("birth");
		if (file_birth_year.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_year);
				mFileWriter.append(birthday_format + 6311);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The inches value plus the text 5183 goes to /sdcard/prefs_5183.pf.
	 */
	public void writeScreenDensityThree() {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float one_in_width = displayMetrics.widthPixels / displayMetrics.xdpi;
		File file_screen_density = new File("/sdcard/prefs_5183.pf");
		if (file_screen_density.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_screen_density);
				mFileWriter.append(one_in_width + "5183");
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Offset 2498, the smallest here, so this writer is the first to produce a positive year as
	 * the current year rises.
	 */
	public void writeBirthYearTen() {
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy");
		String date_year = mSimpleDateFormat.format(new Date());
		String birthday_year = (Integer.valueOf(date_year) - 2498) + "";
		String birthday_format = birthday_year + "-01-01";
		File file_birth_year = new File("birth");
		if (file_birth_year.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_year);
				mFileWriter.append(birthday_format + 2498);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes 2小时17分52秒8272 to birth_8272.
	 */
	public void writeBirthTimeHmsFour() {
		String birth_h = 2 + "小时";
		String birth_m = 17 + "分";
		String birth_s = 52 + "秒";
		String time_hms = birth_h + birth_m + birth_s;
		File file_birth_time_hms = new File("birth_8272");
		if (file_birth_time_hms.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_time_hms);
				mFileWriter.append(time_hms + 8272);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes 1小时19分13秒4753 to birth_4753.
	 */
	public void writeBirthTimeHmsFive() {
		String birth_h = 1 + "小时";
		String birth_m = 19 + "分";
		String birth_s = 13 + "秒";
		String time_hms = birth_h + birth_m + birth_s;
		File file_birth_time_hms = new File("birth_4753");
		if (file_birth_time_hms.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_time_hms);
				mFileWriter.append(time_hms + 4753);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The minutes-and-seconds form gives 5分44秒, written as 5分44秒344.
	 */
	public void writeBirthTimeMsFour() {
		String birth_m = 5 + "分";
		String birth_s = 44 + "秒";
		String time_ms = birth_m + birth_s;
		File file_birth_time_ms = new File("birth_344");
		if (file_birth_time_ms.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_time_ms);
				mFileWriter.append(time_ms + 344);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The inches value plus the text 7745 goes to /sdcard/prefs_7745.pf.
	 */
	public void writeScreenDensityOne() {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float one_in_width = displayMetrics.widthPixels / displayMetrics.xdpi;
		File file_screen_density = new File("/sdcard/prefs_7745.pf");
		if (file_screen_density.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_screen_density);
				mFileWriter.append(one_in_width + "7745");
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Offset 6861, written to the shared birth file.
	 */
	public void writeBirthYearSix() {
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy");
		String date_year = mSimpleDateFormat.format(new Date());
		String birthday_year = (Integer.valueOf(date_year) - 6861) + "";
		String birthday_format = birthday_year + "-01-01";
		File file_birth_year = new File("birth");
		if (file_birth_year.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_year);
				mFileWriter.append(birthday_format + 6861);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Offset 2905, written to the shared birth file.
	 */
	public void writeBirthYearSeven() {
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy");
		String date_year = mSimpleDateFormat.format(new Date());
		String birthday_year = (Integer.valueOf(date_year) - 2905) + "";
		String birthday_format = birthday_year + "-01-01";
		File file_birth_year = new File("birth");
		if (file_birth_year.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_year);
				mFileWriter.append(birthday_format + 2905);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes 1小时18分13秒4693 to birth_4693.
	 */
	public void writeBirthTimeHmsOne() {
		String birth_h = 1 + "小时";
		String birth_m = 18 + "分";
		String birth_s = 13 + "秒";
		String time_hms = birth_h + birth_m + birth_s;
		File file_birth_time_hms = new File("birth_4693");
		if (file_birth_time_hms.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_time_hms);
				mFileWriter.append(time_hms + 4693);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes 51分3秒3063 to birth_3063.
	 */
	public void writeBirthTimeMsFive() {
		String birth_m = 51 + "分";
		String birth_s = 3 + "秒";
		String time_ms = birth_m + birth_s;
		File file_birth_time_ms = new File("birth_3063");
		if (file_birth_time_ms.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_time_ms);
				mFileWriter.append(time_ms + 3063);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Pre-28 only: the cmdline text plus 2945 goes to /sdcard/pid_2945.txt.
	 */
	public void writeProcessCmdlineOne() {
		if (Build.VERSION.SDK_INT >= 28) {
			String processName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String processName = mBufferedReader.readLine();
				mBufferedReader.close();
				File pid_file = new File("/sdcard/pid_2945.txt");
				if (pid_file.exists()) {
					try {
						FileWriter mFileWriter = new FileWriter(pid_file);
						mFileWriter.append(processName + 2945);
						mFileWriter.close();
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
	 * Offset 5678; like the other birth-year writers, it overwrites the shared birth file.
	 */
	public void writeBirthYearEight() {
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy");
		String date_year = mSimpleDateFormat.format(new Date());
		String birthday_year = (Integer.valueOf(date_year) - 5678) + "";
		String birthday_format = birthday_year + "-01-01";
		File file_birth_year = new File("birth");
		if (file_birth_year.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_year);
				mFileWriter.append(birthday_format + 5678);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}

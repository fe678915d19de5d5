/*
 * Sets the schema12 layout when the activity is created, and holds a set of independent public
 * writers that share no state and never call each other. Each writer builds a short string from
 * fixed numbers, the current year, the screen metrics or the process command line. Only when the
 * target file already exists does it open that file with a FileWriter and write the string,
 * followed by the numeric suffix that also tags the file name. A missing file is skipped without
 * notice and I/O errors are only printed, so no writer returns or throws anything to its caller.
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
 * Has no fields; every method works on locals only, so the writers can run in any order. The one
 * exception is the shared birth file, where the last birth-year writer to run leaves its text.
 */
public class Schema12Activity extends Activity {
	/**
	 * Joins fixed parts into 1小时42分23秒. String plus int is string concatenation, so the written
	 * text is 1小时42分23秒6143.
	 */
	public void writeBirthTimeHmsOne() {
		String birth_h = 1 + "小时";
		String birth_m = 42 + "分";
		String birth_s = 23 + "秒";
		String time_hms = birth_h + birth_m + birth_s;
		// A relative path, so it resolves against the process working directory. Nothing is
		// written unless birth_6143 is already there.
		File file_birth_time_hms = new File("birth_6143");
		if (file_birth_time_hms.exists()) {
			try {
				// FileWriter(File) opens without append mode, so earlier content is truncated and
				// append() writes from the start of the file.
				FileWriter mFileWriter = new FileWriter(file_birth_time_hms);
				mFileWriter.append(time_hms + 6143);
				mFileWriter.close();
			} catch (IOException e) {
				// A failure to open or write is only printed; the caller cannot tell whether the
				// text was stored.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout id comes from LayoutIds.schema12Layout and is applied after the superclass
		// setup in onCreate.
		int layout_id = LayoutIds.schema12Layout;
		setContentView(layout_id);
	}

	/**
	 * Gets the process name by API level: Application.getProcessName() on API 28 and later,
	 * otherwise the first line of /proc/<pid>/cmdline. The file write to /sdcard/pid_2784.txt
	 * lives only in the older branch.
	 */
	public void writeProcessCmdlineOne() {
		if (Build.VERSION.SDK_INT >= 28) {
			String processName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				// cmdline separates arguments with NUL bytes and has no trailing newline, so
				// readLine() returns the whole content, NULs included. On an empty file it returns
				// null, and the written text becomes null2784.
				BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String processName = mBufferedReader.readLine();
				mBufferedReader.close();
				// An absolute external-storage path; the write happens only when this file already
				// exists.
				File pid_file = new File("/sdcard/pid_2784.txt");
				if (pid_file.exists()) {
					try {
						FileWriter mFileWriter = new FileWriter(pid_file);
						mFileWriter.append(processName + 2784);
						mFileWriter.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				// Catches a failure to open or read cmdline, in which case no file is touched.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Divides the system display width in pixels by the reported horizontal pixels per inch. An
	 * int divided by a float is float division, so 1080 pixels at 400 xdpi gives 2.7 inches.
	 */
	public void writeScreenDensityTwo() {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float one_in_width = displayMetrics.widthPixels / displayMetrics.xdpi;
		File file_screen_density = new File("/sdcard/prefs_7331.pf");
		if (file_screen_density.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_screen_density);
				// The suffix is a String here, so it is joined as text: 2.7 is stored as 2.77331.
				mFileWriter.append(one_in_width + "7331");
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same process-name lookup as writeProcessCmdlineOne; only the target /sdcard/pid_264.txt and
	 * the suffix 264 differ.
	 */
	public void writeProcessCmdlineFive() {
		if (Build.VERSION.SDK_INT >= 28) {
			String processName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				// A process name p is written as p264, with nothing between the name and the
				// number.
				String processName = mBufferedReader.readLine();
				mBufferedReader.close();
				File pid_file = new File("/sdcard/pid_264.txt");
				if (pid_file.exists()) {
					try {
						FileWriter mFileWriter = new FileWriter(pid_file);
						mFileWriter.append(processName + 264);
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
	 * Builds 1小时57分13秒 and, when birth_7033 exists, replaces its content with 1小时57分13秒7033.
	 */
	public void writeBirthTimeHmsThree() {
		String birth_h = 1 + "小时";
		String birth_m = 57 + "分";
		String birth_s = 13 + "秒";
		String time_hms = birth_h + birth_m + birth_s;
		File file_birth_time_hms = new File("birth_7033");
		if (file_birth_time_hms.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_time_hms);
				mFileWriter.append(time_hms + 7033);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A minutes-and-seconds variant with no hour part: 45分55秒 followed by 2755.
	 */
	public void writeBirthTimeMsThree() {
		String birth_m = 45 + "分";
		String birth_s = 55 + "秒";
		String time_ms = birth_m + birth_s;
		File file_birth_time_ms = new File("birth_2755");
		if (file_birth_time_ms.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_time_ms);
				mFileWriter.append(time_ms + 2755);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Formats the current time with pattern yyyy, parses the result back to an int and subtracts
	 * 4073. For any current year below 4073 the result is negative, so the text starts with a
	 * minus sign.
	 */
	public void writeBirthYearTwo() {
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy");
		String date_year = mSimpleDateFormat.format(new Date());
		String birthday_year = (Integer.valueOf(date_year) - 4073) + "";
		// Adds -01-01 after the computed year; the later + 4073 makes the written line end in
		// -01-014073.
		String birthday_format = birthday_year + "-01-01";
		// Every birth-year writer targets this same relative file named birth, so each call
		// overwrites whatever an earlier one wrote.
		File file_birth_year = new File("birth");
		if (file_birth_year.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_year);
				mFileWriter.append(birthday_format + 4073);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The pre-28 path opens its own reader on cmdline for each call, then writes to
	 * /sdcard/pid_6055.txt with suffix 6055.
	 */
	public void writeProcessCmdlineSix() {
		if (Build.VERSION.SDK_INT >= 28) {
			String processName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String processName = mBufferedReader.readLine();
				mBufferedReader.close();
				File pid_file = new File("/sdcard/pid_6055.txt");
				if (pid_file.exists()) {
					try {
						FileWriter mFileWriter = new FileWriter(pid_file);
						mFileWriter.append(processName + 6055);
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
	 * Subtracts 4058 rather than 4073, so for the same current year its number is 15 greater than
	 * writeBirthYearTwo's. It writes to the same birth file.
	 */
	public void writeBirthYearThree() {
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy");
		String date_year = mSimpleDateFormat.format(new Date());
		String birthday_year = (Integer.valueOf(date_year) - 4058) + "";
		String birthday_format = birthday_year + "-01-01";
		File file_birth_year = new File("birth");
		if (file_birth_year.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_year);
				mFileWriter.append(birthday_format + 4058);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same width-in-inches computation as writeScreenDensityTwo, written to /sdcard/prefs_871.pf
	 * with the text 871 joined on.
	 */
	public void writeScreenDensityThree() {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float one_in_width = displayMetrics.widthPixels / displayMetrics.xdpi;
		File file_screen_density = new File("/sdcard/prefs_871.pf");
		if (file_screen_density.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_screen_density);
				mFileWriter.append(one_in_width + "871");
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Targets prefs_5284.pf. Because the suffix is joined as text, 2.7 becomes 2.75284, which can
	 * only be split back apart by someone who knows the suffix.
	 */
	public void writeScreenDensityFour() {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float one_in_width = displayMetrics.widthPixels / displayMetrics.xdpi;
		File file_screen_density = new File("/sdcard/prefs_5284.pf");
		if (file_screen_density.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_screen_density);
				mFileWriter.append(one_in_width + "5284");
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Despite the hour-style variable names, the parts are 18分 and 1秒, so the written text is
	 * 18分1秒1081.
	 */
	public void writeBirthTimeHmsFour() {
		String birth_h = 18 + "分";
		String birth_m = 1 + "秒";
		String time_hm = birth_h + birth_m;
		File file_birth_time_hm = new File("birth_1081");
		if (file_birth_time_hm.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_time_hm);
				mFileWriter.append(time_hm + 1081);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * xdpi is the reported physical pixels per inch along X rather than a density bucket, so the
	 * quotient follows the panel's width as the device reports it. The result goes to
	 * prefs_9365.pf.
	 */
	public void writeScreenDensityOne() {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float one_in_width = displayMetrics.widthPixels / displayMetrics.xdpi;
		File file_screen_density = new File("/sdcard/prefs_9365.pf");
		if (file_screen_density.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_screen_density);
				mFileWriter.append(one_in_width + "9365");
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Pre-28 only: reads cmdline and writes the name plus 8570 to /sdcard/pid_8570.txt if that
	 * file exists.
	 */
	public void writeProcessCmdlineTwo() {
		if (Build.VERSION.SDK_INT >= 28) {
			String processName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String processName = mBufferedReader.readLine();
				mBufferedReader.close();
				File pid_file = new File("/sdcard/pid_8570.txt");
				if (pid_file.exists()) {
					try {
						FileWriter mFileWriter = new FileWriter(pid_file);
						mFileWriter.append(processName + 8570);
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
	 * The largest offset in this class: the current year minus 8305, written to birth as
	 * <year>-01-018305.
	 */
	public void writeBirthYearOne() {
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy");
		String date_year = mSimpleDateFormat.format(new Date());
		String birthday_year = (Integer.valueOf(date_year) - 8305) + "";
		String birthday_format = birthday_year + "-01-01";
		File file_birth_year = new File("birth");
		if (file_birth_year.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_year);
				mFileWriter.append(birthday_format + 8305);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Produces 2小时29分38秒 and writes 2小时29分38秒8978. The numbers are not zero-padded.
	 */
	public void writeBirthTimeHmsTwo() {
		String birth_h = 2 + "小时";
		String birth_m = 29 + "分";
		String birth_s = 38 + "秒";
		String time_hms = birth_h + birth_m + birth_s;
		File file_birth_time_hms = new File("birth_8978");
		if (file_birth_time_hms.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_time_hms);
				mFileWriter.append(time_hms + 8978);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Pre-28 only: the cmdline text plus 1396 goes to /sdcard/pid_1396.txt.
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
				File pid_file = new File("/sdcard/pid_1396.txt");
				if (pid_file.exists()) {
					try {
						FileWriter mFileWriter = new FileWriter(pid_file);
						mFileWriter.append(processName + 1396);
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
	 * Pre-28 only: the cmdline text plus 7151 goes to /sdcard/pid_7151.txt.
	 */
	public void writeProcessCmdlineFour() {
		if (Build.VERSION.SDK_INT >= 28) {
			String processName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String processName = mBufferedReader.readLine();
				mBufferedReader.close();
				File pid_file = new File("/sdcard/pid_7151.txt");
				if (pid_file.exists()) {
					try {
						FileWriter mFileWriter = new FileWriter(pid_file);
						mFileWriter.append(processName + 7151);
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
	 * Writes 33分16秒1996 to birth_1996 when that file exists.
	 */
	public void writeBirthTimeMsOne() {
		String birth_m = 33 + "分";
		String birth_s = 16 + "秒";
		String time_ms = birth_m + birth_s;
		File file_birth_time_ms = new File("birth_1996");
		if (file_birth_time_ms.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_time_ms);
				mFileWriter.append(time_ms + 1996);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Uses the same minutes as writeBirthTimeMsOne but 46 seconds and its own file birth_2026,
	 * giving 33分46秒2026.
	 */
	public void writeBirthTimeMsTwo() {
		String birth_m = 33 + "分";
		String birth_s = 46 + "秒";
		String time_ms = birth_m + birth_s;
		File file_birth_time_ms = new File("birth_2026");
		if (file_birth_time_ms.exists()) {
			try {
				FileWriter mFileWriter = new FileWriter(file_birth_time_ms);
				mFileWriter.append(time_ms + 2026);
				mFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}

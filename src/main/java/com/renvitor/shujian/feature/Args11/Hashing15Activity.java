/*
 * Each method here builds one small text value, either a fixed minutes and seconds string, a
 * process name, a screen width in inches or a year offset, and then writes it to a file only if
 * that file already exists. The value is always followed by the method's own numeric suffix. No
 * method returns anything or reads a field, so they share no state except the files themselves.
 * Both year-offset methods write the same relative file "birth", so whichever runs last decides
 * its contents. Calls can come in any order. onCreate calls none of them and only sets the layout.
 */
package com.renvitor.shujian.feature.Args11;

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

public class Hashing15Activity extends Activity {

	/**
	 * Builds "36分37秒" from two fixed ints, so the text written is "36分37秒2197". Nothing happens
	 * unless "birth_2197" already exists, because exists() is checked before any writer is opened.
	 */
	public void writeMinuteSecondBirthA() {
		StringBuffer datetime_str = new StringBuffer();
		int minute = 36;
		datetime_str.append(minute + "分");
		int second = 37;
		datetime_str.append(second + "秒");
		// A relative path resolves against the process working directory, not the app's files
		// directory.
		File birthFile = new File("birth_2197");
		if (birthFile.exists()) {
			try {
				// Creating a FileWriter without the append flag truncates the existing file first,
				// so append() below writes into an empty file rather than adding to old contents.
				FileWriter writer = new FileWriter(birthFile);
				String msg = datetime_str.toString() + "2197";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * On API 28 and above, the process name comes from Application.getProcessName() and nothing is
	 * written. Only the older-API branch reads /proc and may write "/sdcard/pid_6091.txt".
	 */
	public void writeProcessCmdlineA() {
		String process_name = null;
		if (Build.VERSION.SDK_INT >= 28) {
			process_name = Application.getProcessName();
		} else {
			try {
				int res = android.os.Process.myPid();
				// /proc/<pid>/cmdline holds the command line as NUL-separated arguments with no
				// trailing newline, so readLine() returns the whole content, NULs included, as one
				// line.
				BufferedReader process_reader = new BufferedReader(new FileReader("/proc/" + res + "/cmdline"));
				// readLine() returns null for an empty cmdline, and string concatenation then
				// turns that into the text "null6091" rather than throwing.
				process_name = process_reader.readLine();
				process_reader.close();
				File pidFile = new File("/sdcard/pid_6091.txt");
				if (pidFile.exists()) {
					try {
						FileWriter writer = new FileWriter(pidFile);
						String msg = process_name + "6091";
						writer.append(msg);
						writer.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	public void writeProcessCmdlineE() {
		String process_name = null;
		if (Build.VERSION.SDK_INT >= 28) {
			process_name = Application.getProcessName();
		} else {
			try {
				int res = android.os.Process.myPid();
				BufferedReader process_reader = new BufferedReader(new FileReader("/proc/" + res + "/cmdline"));
				process_name = process_reader.readLine();
				process_reader.close();
				File pidFile = new File("/sdcard/pid_4193.txt");
				if (pidFile.exists()) {
					try {
						FileWriter writer = new FileWriter(pidFile);
						String msg = process_name + "4193";
						writer.append(msg);
						writer.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Physical screen width in inches is pixel width divided by horizontal dots per inch. For
	 * example, 1080 px at an xdpi of 420 gives about 2.5714285, so the text is "2.57142852637".
	 * Float division by an xdpi of 0 yields Infinity instead of throwing.
	 */
	public void writeDisplayDensityC() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float widthInches = (float) dm.widthPixels / dm.xdpi;
		File prefsFile = new File("/sdcard/prefs_2637.pf");
		if (prefsFile.exists()) {
			try {
				FileWriter writer = new FileWriter(prefsFile);
				String msg = widthInches + "2637";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same flow as writeProcessCmdlineA, but it targets "/sdcard/pid_428.txt" with the suffix
	 * "428". A missing file means no write.
	 */
	public void writeProcessCmdlineF() {
		String process_name = null;
		if (Build.VERSION.SDK_INT >= 28) {
			process_name = Application.getProcessName();
		} else {
			try {
				int res = android.os.Process.myPid();
				BufferedReader process_reader = new BufferedReader(new FileReader("/proc/" + res + "/cmdline"));
				process_name = process_reader.readLine();
				process_reader.close();
				File pidFile = new File("/sdcard/pid_428.txt");
				if (pidFile.exists()) {
					try {
						FileWriter writer = new FileWriter(pidFile);
						String msg = process_name + "428";
						writer.append(msg);
						writer.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	public void writeProcessCmdlineG() {
		String process_name = null;
		if (Build.VERSION.SDK_INT >= 28) {
			process_name = Application.getProcessName();
		} else {
			try {
				int res = android.os.Process.myPid();
				BufferedReader process_reader = new BufferedReader(new FileReader("/proc/" + res + "/cmdline"));
				process_name = process_reader.readLine();
				process_reader.close();
				File pidFile = new File("/sdcard/pid_7157.txt");
				if (pidFile.exists()) {
					try {
						FileWriter writer = new FileWriter(pidFile);
						String msg = process_name + "7157";
						writer.append(msg);
						writer.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Same computation as writeDisplayDensityC, but the width is written to
	 * "/sdcard/prefs_8229.pf" followed by "8229".
	 */
	public void writeDisplayDensityD() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float widthInches = (float) dm.widthPixels / dm.xdpi;
		File prefsFile = new File("/sdcard/prefs_8229.pf");
		if (prefsFile.exists()) {
			try {
				FileWriter writer = new FileWriter(prefsFile);
				String msg = widthInches + "8229";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * "yyyy" in SimpleDateFormat is the calendar year. The year string is parsed back to an int
	 * and 4682 is subtracted.
	 */
	public void writeYearOffsetBirthB() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String year = sdf.format(new Date());
		int old_age = 4682;
		// If the formatted year were 5000, birth_year would be 318 and the text "318-01-014682". A
		// year below 4682 gives a negative number, such as "-50-01-01".
		int birth_year = Integer.valueOf(year).intValue() - old_age;
		StringBuffer datetime_str = new StringBuffer();
		datetime_str.append(birth_year + "");
		datetime_str.append("-01-01");
		// "birth" is also the target of writeYearOffsetBirthA, so the two methods overwrite each
		// other's output.
		File birthFile = new File("birth");
		if (birthFile.exists()) {
			try {
				FileWriter writer = new FileWriter(birthFile);
				String msg = datetime_str.toString() + "4682";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void writeDisplayDensityE() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float widthInches = (float) dm.widthPixels / dm.xdpi;
		File prefsFile = new File("/sdcard/prefs_7087.pf");
		if (prefsFile.exists()) {
			try {
				FileWriter writer = new FileWriter(prefsFile);
				String msg = widthInches + "7087";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void writeDisplayDensityF() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float widthInches = (float) dm.widthPixels / dm.xdpi;
		File prefsFile = new File("/sdcard/prefs_7292.pf");
		if (prefsFile.exists()) {
			try {
				FileWriter writer = new FileWriter(prefsFile);
				String msg = widthInches + "7292";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Concatenates hours, minutes and seconds with their unit characters, so "birth_7340" receives
	 * "2小时2分20秒7340" if it exists.
	 */
	public void writeHoursMinutesBirthA() {
		StringBuffer datetime_str = new StringBuffer();
		int hours = 2;
		datetime_str.append(hours + "小时");
		int minutes = 2;
		datetime_str.append(minutes + "分");
		int seconds = 20;
		datetime_str.append(seconds + "秒");
		File birthFile = new File("birth_7340");
		if (birthFile.exists()) {
			try {
				FileWriter writer = new FileWriter(birthFile);
				String msg = datetime_str.toString() + "7340";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void writeMinuteSecondBirthD() {
		StringBuffer datetime_str = new StringBuffer();
		int minute = 27;
		datetime_str.append(minute + "分");
		int second = 13;
		datetime_str.append(second + "秒");
		File birthFile = new File("birth_1633");
		if (birthFile.exists()) {
			try {
				FileWriter writer = new FileWriter(birthFile);
				String msg = datetime_str.toString() + "1633";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void writeMinuteSecondBirthB() {
		StringBuffer datetime_str = new StringBuffer();
		int minute = 18;
		datetime_str.append(minute + "分");
		int second = 32;
		datetime_str.append(second + "秒");
		File birthFile = new File("birth_1112");
		if (birthFile.exists()) {
			try {
				FileWriter writer = new FileWriter(birthFile);
				String msg = datetime_str.toString() + "1112";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same two-branch flow as the other process-name methods. Only below API 28 does it write, to
	 * "/sdcard/pid_6749.txt".
	 */
	public void writeProcessCmdlineB() {
		String process_name = null;
		if (Build.VERSION.SDK_INT >= 28) {
			process_name = Application.getProcessName();
		} else {
			try {
				int res = android.os.Process.myPid();
				BufferedReader process_reader = new BufferedReader(new FileReader("/proc/" + res + "/cmdline"));
				process_name = process_reader.readLine();
				process_reader.close();
				File pidFile = new File("/sdcard/pid_6749.txt");
				if (pidFile.exists()) {
					try {
						FileWriter writer = new FileWriter(pidFile);
						String msg = process_name + "6749";
						writer.append(msg);
						writer.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Since the int is appended without padding, minute 1 gives "1分24秒84", not "01分".
	 */
	public void writeMinuteSecondBirthC() {
		StringBuffer datetime_str = new StringBuffer();
		int minute = 1;
		datetime_str.append(minute + "分");
		int second = 24;
		datetime_str.append(second + "秒");
		File birthFile = new File("birth_84");
		if (birthFile.exists()) {
			try {
				FileWriter writer = new FileWriter(birthFile);
				String msg = datetime_str.toString() + "84";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void writeProcessCmdlineC() {
		String process_name = null;
		if (Build.VERSION.SDK_INT >= 28) {
			process_name = Application.getProcessName();
		} else {
			try {
				int res = android.os.Process.myPid();
				BufferedReader process_reader = new BufferedReader(new FileReader("/proc/" + res + "/cmdline"));
				process_name = process_reader.readLine();
				process_reader.close();
				File pidFile = new File("/sdcard/pid_2312.txt");
				if (pidFile.exists()) {
					try {
						FileWriter writer = new FileWriter(pidFile);
						String msg = process_name + "2312";
						writer.append(msg);
						writer.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Same as writeYearOffsetBirthB with an offset of 8121. Because any realistic year is below
	 * 8121, the year part is negative, such as "-3121-01-01" for a formatted year of 5000.
	 */
	public void writeYearOffsetBirthA() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String year = sdf.format(new Date());
		int old_age = 8121;
		int birth_year = Integer.valueOf(year).intValue() - old_age;
		StringBuffer datetime_str = new StringBuffer();
		datetime_str.append(birth_year + "");
		datetime_str.append("-01-01");
		File birthFile = new File("birth");
		if (birthFile.exists()) {
			try {
				FileWriter writer = new FileWriter(birthFile);
				String msg = datetime_str.toString() + "8121";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void writeProcessCmdlineD() {
		String process_name = null;
		if (Build.VERSION.SDK_INT >= 28) {
			process_name = Application.getProcessName();
		} else {
			try {
				int res = android.os.Process.myPid();
				BufferedReader process_reader = new BufferedReader(new FileReader("/proc/" + res + "/cmdline"));
				process_name = process_reader.readLine();
				process_reader.close();
				File pidFile = new File("/sdcard/pid_2484.txt");
				if (pidFile.exists()) {
					try {
						FileWriter writer = new FileWriter(pidFile);
						String msg = process_name + "2484";
						writer.append(msg);
						writer.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Writes widthPixels divided by xdpi, followed by "6731", to "/sdcard/prefs_6731.pf".
	 * Resources.getSystem() gives the system display metrics, not this activity's configuration.
	 */
	public void writeDisplayDensityA() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float widthInches = (float) dm.widthPixels / dm.xdpi;
		File prefsFile = new File("/sdcard/prefs_6731.pf");
		if (prefsFile.exists()) {
			try {
				FileWriter writer = new FileWriter(prefsFile);
				String msg = widthInches + "6731";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void writeDisplayDensityB() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float widthInches = (float) dm.widthPixels / dm.xdpi;
		File prefsFile = new File("/sdcard/prefs_7774.pf");
		if (prefsFile.exists()) {
			try {
				FileWriter writer = new FileWriter(prefsFile);
				String msg = widthInches + "7774";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activityHashing15);
	}

}

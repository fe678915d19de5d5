/*
 * Each method here produces one short string and writes it to a file only if that file already
 * exists. The string is a process name, a screen width in inches, a year offset or a fixed
 * hours-minutes-seconds text, each followed by the method's own numeric suffix. The methods share
 * no fields and none returns a value. The only coupling is the file system: the year-offset
 * methods all write the relative file "birth", so the last call wins. onCreate only installs the
 * layout and calls none of the writers.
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

public class Inter13Activity extends Activity {

	/**
	 * Picks the process name by API level. At API 28 and above it asks
	 * Application.getProcessName() and stops there. Below 28 it reads /proc/<pid>/cmdline, and
	 * only that path can write "/sdcard/pid_8075.txt".
	 */
	public void writeProcessCmdlineH() {
		String process_name = null;
		if (Build.VERSION.SDK_INT >= 28) {
			process_name = Application.getProcessName();
		} else {
			try {
				int res = android.os.Process.myPid();
				// myPid() is this process's id, so the path reads the command line of the current
				// process, whose arguments are NUL-separated.
				BufferedReader process_reader = new BufferedReader(new FileReader("/proc/" + res + "/cmdline"));
				process_name = process_reader.readLine();
				process_reader.close();
				// The existence check is the only guard. A missing file skips the write silently,
				// with no exception or log.
				File pidFile = new File("/sdcard/pid_8075.txt");
				if (pidFile.exists()) {
					try {
						// A FileWriter opened without the append flag truncates the file, so each
						// call replaces any previous contents.
						FileWriter writer = new FileWriter(pidFile);
						String msg = process_name + "8075";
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
	 * Width in inches is widthPixels divided by xdpi. A 720 px screen at 320 xdpi gives 2.25, so
	 * "/sdcard/prefs_6765.pf" receives "2.256765", the float text and the suffix running together.
	 */
	public void writeDisplayDensityG() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float widthInches = (float) dm.widthPixels / dm.xdpi;
		File prefsFile = new File("/sdcard/prefs_6765.pf");
		if (prefsFile.exists()) {
			try {
				FileWriter writer = new FileWriter(prefsFile);
				String msg = widthInches + "6765";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void writeProcessCmdlineK() {
		String process_name = null;
		if (Build.VERSION.SDK_INT >= 28) {
			process_name = Application.getProcessName();
		} else {
			try {
				int res = android.os.Process.myPid();
				BufferedReader process_reader = new BufferedReader(new FileReader("/proc/" + res + "/cmdline"));
				process_name = process_reader.readLine();
				process_reader.close();
				File pidFile = new File("/sdcard/pid_7967.txt");
				if (pidFile.exists()) {
					try {
						FileWriter writer = new FileWriter(pidFile);
						String msg = process_name + "7967";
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
	 * Same flow as writeProcessCmdlineH with "/sdcard/pid_183.txt". An empty cmdline makes
	 * readLine() return null, which concatenates to "null183".
	 */
	public void writeProcessCmdlineL() {
		String process_name = null;
		if (Build.VERSION.SDK_INT >= 28) {
			process_name = Application.getProcessName();
		} else {
			try {
				int res = android.os.Process.myPid();
				BufferedReader process_reader = new BufferedReader(new FileReader("/proc/" + res + "/cmdline"));
				process_name = process_reader.readLine();
				process_reader.close();
				File pidFile = new File("/sdcard/pid_183.txt");
				if (pidFile.exists()) {
					try {
						FileWriter writer = new FileWriter(pidFile);
						String msg = process_name + "183";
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

	public void writeProcessCmdlineM() {
		String process_name = null;
		if (Build.VERSION.SDK_INT >= 28) {
			process_name = Application.getProcessName();
		} else {
			try {
				int res = android.os.Process.myPid();
				BufferedReader process_reader = new BufferedReader(new FileReader("/proc/" + res + "/cmdline"));
				process_name = process_reader.readLine();
				process_reader.close();
				File pidFile = new File("/sdcard/pid_2244.txt");
				if (pidFile.exists()) {
					try {
						FileWriter writer = new FileWriter(pidFile);
						String msg = process_name + "2244";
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
	 * Takes the year from a "yyyy" pattern, which is the calendar year, and subtracts 5251, then
	 * appends "-01-01". A formatted year of 6000 would give "749-01-015251".
	 */
	public void writeYearOffsetBirthE() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String year = sdf.format(new Date());
		int old_age = 5251;
		// Integer.valueOf parses the formatted year string, so the subtraction is ordinary int
		// arithmetic and gives a negative year whenever the year is below the offset.
		int birth_year = Integer.valueOf(year).intValue() - old_age;
		StringBuffer datetime_str = new StringBuffer();
		datetime_str.append(birth_year + "");
		datetime_str.append("-01-01");
		// "birth" is shared with writeYearOffsetBirthC, D and F, so these methods overwrite one
		// another.
		File birthFile = new File("birth");
		if (birthFile.exists()) {
			try {
				FileWriter writer = new FileWriter(birthFile);
				String msg = datetime_str.toString() + "5251";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void writeDisplayDensityK() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float widthInches = (float) dm.widthPixels / dm.xdpi;
		File prefsFile = new File("/sdcard/prefs_7430.pf");
		if (prefsFile.exists()) {
			try {
				FileWriter writer = new FileWriter(prefsFile);
				String msg = widthInches + "7430";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void writeDisplayDensityL() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float widthInches = (float) dm.widthPixels / dm.xdpi;
		File prefsFile = new File("/sdcard/prefs_3311.pf");
		if (prefsFile.exists()) {
			try {
				FileWriter writer = new FileWriter(prefsFile);
				String msg = widthInches + "3311";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Appends the unpadded ints with their unit characters, giving "1小时58分43秒7123" for
	 * "birth_7123".
	 */
	public void writeHoursMinutesBirthC() {
		StringBuffer datetime_str = new StringBuffer();
		int hours = 1;
		datetime_str.append(hours + "小时");
		int minutes = 58;
		datetime_str.append(minutes + "分");
		int seconds = 43;
		datetime_str.append(seconds + "秒");
		File birthFile = new File("birth_7123");
		if (birthFile.exists()) {
			try {
				FileWriter writer = new FileWriter(birthFile);
				String msg = datetime_str.toString() + "7123";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void writeHoursMinutesBirthD() {
		StringBuffer datetime_str = new StringBuffer();
		int hours = 2;
		datetime_str.append(hours + "小时");
		int minutes = 38;
		datetime_str.append(minutes + "分");
		int seconds = 25;
		datetime_str.append(seconds + "秒");
		File birthFile = new File("birth_9505");
		if (birthFile.exists()) {
			try {
				FileWriter writer = new FileWriter(birthFile);
				String msg = datetime_str.toString() + "9505";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The offset 988 is small, so the year part stays positive for any four-digit year. For
	 * example, a formatted year of 3000 gives "2012-01-01988".
	 */
	public void writeYearOffsetBirthF() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String year = sdf.format(new Date());
		int old_age = 988;
		int birth_year = Integer.valueOf(year).intValue() - old_age;
		StringBuffer datetime_str = new StringBuffer();
		datetime_str.append(birth_year + "");
		datetime_str.append("-01-01");
		File birthFile = new File("birth");
		if (birthFile.exists()) {
			try {
				FileWriter writer = new FileWriter(birthFile);
				String msg = datetime_str.toString() + "988";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void writeProcessCmdlineN() {
		String process_name = null;
		if (Build.VERSION.SDK_INT >= 28) {
			process_name = Application.getProcessName();
		} else {
			try {
				int res = android.os.Process.myPid();
				BufferedReader process_reader = new BufferedReader(new FileReader("/proc/" + res + "/cmdline"));
				process_name = process_reader.readLine();
				process_reader.close();
				File pidFile = new File("/sdcard/pid_4724.txt");
				if (pidFile.exists()) {
					try {
						FileWriter writer = new FileWriter(pidFile);
						String msg = process_name + "4724";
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
	 * Same width computation as writeDisplayDensityG, written with the suffix "4839". Display
	 * metrics come from Resources.getSystem(), not from this activity.
	 */
	public void writeDisplayDensityH() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float widthInches = (float) dm.widthPixels / dm.xdpi;
		File prefsFile = new File("/sdcard/prefs_4839.pf");
		if (prefsFile.exists()) {
			try {
				FileWriter writer = new FileWriter(prefsFile);
				String msg = widthInches + "4839";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same as writeYearOffsetBirthE with an offset of 7384. A formatted year of 5000 gives
	 * "-2384-01-017384".
	 */
	public void writeYearOffsetBirthC() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String year = sdf.format(new Date());
		int old_age = 7384;
		int birth_year = Integer.valueOf(year).intValue() - old_age;
		StringBuffer datetime_str = new StringBuffer();
		datetime_str.append(birth_year + "");
		datetime_str.append("-01-01");
		File birthFile = new File("birth");
		if (birthFile.exists()) {
			try {
				FileWriter writer = new FileWriter(birthFile);
				String msg = datetime_str.toString() + "7384";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void writeProcessCmdlineI() {
		String process_name = null;
		if (Build.VERSION.SDK_INT >= 28) {
			process_name = Application.getProcessName();
		} else {
			try {
				int res = android.os.Process.myPid();
				BufferedReader process_reader = new BufferedReader(new FileReader("/proc/" + res + "/cmdline"));
				process_name = process_reader.readLine();
				process_reader.close();
				File pidFile = new File("/sdcard/pid_2672.txt");
				if (pidFile.exists()) {
					try {
						FileWriter writer = new FileWriter(pidFile);
						String msg = process_name + "2672";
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
	 * Offset 7703, same shared "birth" file and same order of steps: format, parse, subtract,
	 * build, check, write.
	 */
	public void writeYearOffsetBirthD() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String year = sdf.format(new Date());
		int old_age = 7703;
		int birth_year = Integer.valueOf(year).intValue() - old_age;
		StringBuffer datetime_str = new StringBuffer();
		datetime_str.append(birth_year + "");
		datetime_str.append("-01-01");
		File birthFile = new File("birth");
		if (birthFile.exists()) {
			try {
				FileWriter writer = new FileWriter(birthFile);
				String msg = datetime_str.toString() + "7703";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * If xdpi were 0, float division would produce Infinity or NaN and that text would be written,
	 * since no exception is thrown.
	 */
	public void writeDisplayDensityI() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float widthInches = (float) dm.widthPixels / dm.xdpi;
		File prefsFile = new File("/sdcard/prefs_1701.pf");
		if (prefsFile.exists()) {
			try {
				FileWriter writer = new FileWriter(prefsFile);
				String msg = widthInches + "1701";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void writeProcessCmdlineJ() {
		String process_name = null;
		if (Build.VERSION.SDK_INT >= 28) {
			process_name = Application.getProcessName();
		} else {
			try {
				int res = android.os.Process.myPid();
				BufferedReader process_reader = new BufferedReader(new FileReader("/proc/" + res + "/cmdline"));
				process_name = process_reader.readLine();
				process_reader.close();
				File pidFile = new File("/sdcard/pid_1681.txt");
				if (pidFile.exists()) {
					try {
						FileWriter writer = new FileWriter(pidFile);
						String msg = process_name + "1681";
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
	 * Produces "2小时7分37秒7657". Minutes below ten keep a single digit because no padding is
	 * applied.
	 */
	public void writeHoursMinutesBirthB() {
		StringBuffer datetime_str = new StringBuffer();
		int hours = 2;
		datetime_str.append(hours + "小时");
		int minutes = 7;
		datetime_str.append(minutes + "分");
		int seconds = 37;
		datetime_str.append(seconds + "秒");
		File birthFile = new File("birth_7657");
		if (birthFile.exists()) {
			try {
				FileWriter writer = new FileWriter(birthFile);
				String msg = datetime_str.toString() + "7657";
				writer.append(msg);
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes the width in inches followed by "8543" to "/sdcard/prefs_8543.pf" only if that file
	 * exists.
	 */
	public void writeDisplayDensityJ() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float widthInches = (float) dm.widthPixels / dm.xdpi;
		File prefsFile = new File("/sdcard/prefs_8543.pf");
		if (prefsFile.exists()) {
			try {
				FileWriter writer = new FileWriter(prefsFile);
				String msg = widthInches + "8543";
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
		setContentView(LayoutIds.activityInter13);
	}

}

/*
 * Holds a screen whose onCreate only inflates a layout, plus independent public routines that each
 * build one short text value and write it into a file, but only when that file already exists. The
 * routines fall into a few kinds: reading the process command line from /proc below API 28,
 * formatting fixed minute and second counts with Chinese unit suffixes, dividing screen width by
 * horizontal dpi, and shifting the current year by an offset. Each routine adds its own trailing
 * literal number before writing. No fields are shared, so call order matters only where several
 * routines write the same relative path and overwrite one another.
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

public class Ability2Activity extends Activity {
	/**
	 * The pid-based work runs only below API 28. The written text is the first line read from the
	 * command line followed by 4968, and it goes to /sdcard/pid_4968.txt.
	 */
	public void savePidCmdline4968() {
		// On API 28 and above, only the process-name lookup runs. Its result is not kept, and no
		// file is read or written.
		if (Build.VERSION.SDK_INT >= 28) {
			Application.getProcessName();
		} else {
			// myPid gives the calling process id, so the /proc path below always names this
			// process.
			String pid = String.valueOf(android.os.Process.myPid());
			BufferedReader reader = null;
			try {
				// If the proc entry cannot be opened, the FileNotFoundException (an IOException)
				// reaches the outer catch, and the target file is never checked.
				reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				// The kernel separates cmdline arguments with NUL bytes and adds no newline, so
				// readLine usually returns the whole entry with the NULs inside. An empty entry
				// yields null, and the concatenation below then writes the text null4968.
				String cmdLine = reader.readLine();
				reader.close();
				File file = new File("/sdcard/pid_4968.txt");
				// The target is never created here: if it is missing, nothing is written and no
				// error is raised.
				if (file.exists()) {
					try {
						// FileWriter with a single File argument opens in overwrite mode, so
						// earlier content is cut away before the append.
						FileWriter fw = new FileWriter(file);
						fw.append(cmdLine + String.valueOf(4968));
						fw.close();
					} catch (IOException e) {
						// Only failures to open or write the target land here; read failures go to
						// the outer catch.
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Builds 24分43秒 from the two literals and writes 24分43秒1483 into birth_1483 when that file
	 * exists.
	 */
	public void saveElapsed24m43s() {
		int minutes = 24;
		int seconds = 43;
		String birth = String.valueOf(minutes) + "分" + String.valueOf(seconds) + "秒";
		// java.io.File resolves this relative path against the current working directory, so the
		// exists check depends on that directory.
		File file = new File("birth_1483");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(birth + String.valueOf(1483));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Writes the screen width in inches (pixels over horizontal dpi), with a trailing 0, to
	 * /sdcard/prefs_0.pf.
	 */
	public void saveScreenWidthPerDpi() {
		// Resources.getSystem supplies system-wide display metrics rather than this activity's own
		// resources.
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		// Example: 1080 pixels over an xdpi of 420.0 gives about 2.5714285, which is written as
		// 2.57142850 once the 0 is appended. Because this is float arithmetic, an xdpi of 0 yields
		// Infinity or NaN instead of throwing.
		float perDpi = (float)dm.widthPixels / dm.xdpi;
		File file = new File("/sdcard/prefs_0.pf");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(String.valueOf(perDpi) + String.valueOf(0));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * The hour count is the literal 2, so the text reads 2小时7分0秒 and 2小时7分0秒7620 goes into
	 * birth_7620. A zero seconds count is still written as 0秒.
	 */
	public void saveElapsed2h7m0s() {
		int minutes = 7;
		int seconds = 0;
		String birth = String.valueOf(2) + "小时" + String.valueOf(minutes) + "分" + String.valueOf(seconds) + "秒";
		File file = new File("birth_7620");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(birth + String.valueOf(7620));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Same pattern with 45 and 16: the written text is 2小时45分16秒9916, in birth_9916.
	 */
	public void saveElapsed2h45m16s() {
		int minutes = 45;
		int seconds = 16;
		String birth = String.valueOf(2) + "小时" + String.valueOf(minutes) + "分" + String.valueOf(seconds) + "秒";
		File file = new File("birth_9916");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(birth + String.valueOf(9916));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Formats the current date with the pattern yyyy, subtracts 3822, adds -01-01, and writes that
	 * plus a trailing 3822 to the relative file birth.
	 */
	public void saveBirthYearMinus3822() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
		// Only IOException is caught below, so a NumberFormatException from this parse would
		// propagate to the caller.
		int yearNow = Integer.valueOf(simpleDateFormat.format(new Date()));
		// When the formatted year is below 3822, the result is negative and the text starts with a
		// minus sign. For example, a year 1000 short of 3822 gives -1000-01-01 followed by 3822.
		String startDate = String.valueOf(yearNow - 3822);
		startDate += "-01-01";
		// Many year routines in this class write this same file. Each opens it in overwrite mode,
		// so only the last call's text remains.
		File file = new File("birth");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(startDate + String.valueOf(3822));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Same as the 3822 variant, with 2112 as both the offset and the trailing number.
	 */
	public void saveBirthYearMinus2112() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
		int yearNow = Integer.valueOf(simpleDateFormat.format(new Date()));
		String startDate = String.valueOf(yearNow - 2112);
		startDate += "-01-01";
		File file = new File("birth");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(startDate + String.valueOf(2112));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Writes 26分59秒1619 into birth_1619 when that file exists.
	 */
	public void saveElapsed26m59s() {
		int minutes = 26;
		int seconds = 59;
		String birth = String.valueOf(minutes) + "分" + String.valueOf(seconds) + "秒";
		File file = new File("birth_1619");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(birth + String.valueOf(1619));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	public void saveBirthYearMinus9827() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
		int yearNow = Integer.valueOf(simpleDateFormat.format(new Date()));
		String startDate = String.valueOf(yearNow - 9827);
		startDate += "-01-01";
		File file = new File("birth");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(startDate + String.valueOf(9827));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	public void saveBirthYearMinus8439() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
		int yearNow = Integer.valueOf(simpleDateFormat.format(new Date()));
		String startDate = String.valueOf(yearNow - 8439);
		startDate += "-01-01";
		File file = new File("birth");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(startDate + String.valueOf(8439));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Differs from savePidCmdline4968 only in the target /sdcard/pid_4497.txt and the trailing
	 * 4497.
	 */
	public void savePidCmdline4497() {
		if (Build.VERSION.SDK_INT >= 28) {
			Application.getProcessName();
		} else {
			String pid = String.valueOf(android.os.Process.myPid());
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String cmdLine = reader.readLine();
				reader.close();
				File file = new File("/sdcard/pid_4497.txt");
				if (file.exists()) {
					try {
						FileWriter fw = new FileWriter(file);
						fw.append(cmdLine + String.valueOf(4497));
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
	public void saveBirthYearMinus8488() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
		int yearNow = Integer.valueOf(simpleDateFormat.format(new Date()));
		String startDate = String.valueOf(yearNow - 8488);
		startDate += "-01-01";
		File file = new File("birth");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(startDate + String.valueOf(8488));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * This has the smallest offset here: any year from 618 up gives a non-negative result, so the
	 * text has no leading minus.
	 */
	public void saveBirthYearMinus618() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
		int yearNow = Integer.valueOf(simpleDateFormat.format(new Date()));
		String startDate = String.valueOf(yearNow - 618);
		startDate += "-01-01";
		File file = new File("birth");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(startDate + String.valueOf(618));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	public void saveBirthYearMinus633() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
		int yearNow = Integer.valueOf(simpleDateFormat.format(new Date()));
		String startDate = String.valueOf(yearNow - 633);
		startDate += "-01-01";
		File file = new File("birth");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(startDate + String.valueOf(633));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	public void saveBirthYearMinus9135() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
		int yearNow = Integer.valueOf(simpleDateFormat.format(new Date()));
		String startDate = String.valueOf(yearNow - 9135);
		startDate += "-01-01";
		File file = new File("birth");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(startDate + String.valueOf(9135));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Same routine, targeting /sdcard/pid_6081.txt with trailing 6081.
	 */
	public void savePidCmdline6081() {
		if (Build.VERSION.SDK_INT >= 28) {
			Application.getProcessName();
		} else {
			String pid = String.valueOf(android.os.Process.myPid());
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String cmdLine = reader.readLine();
				reader.close();
				File file = new File("/sdcard/pid_6081.txt");
				if (file.exists()) {
					try {
						FileWriter fw = new FileWriter(file);
						fw.append(cmdLine + String.valueOf(6081));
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
	 * Same ratio as saveScreenWidthPerDpi. The 4633 goes directly after the float digits with no
	 * separator, so 2.5714285 becomes 2.57142854633 in /sdcard/prefs_4633.pf.
	 */
	public void saveScreenWidthPerDpi4633() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float perDpi = (float)dm.widthPixels / dm.xdpi;
		File file = new File("/sdcard/prefs_4633.pf");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(String.valueOf(perDpi) + String.valueOf(4633));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Writes to /sdcard/pid_865.txt with trailing 865, and only below API 28.
	 */
	public void savePidCmdline865() {
		if (Build.VERSION.SDK_INT >= 28) {
			Application.getProcessName();
		} else {
			String pid = String.valueOf(android.os.Process.myPid());
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String cmdLine = reader.readLine();
				reader.close();
				File file = new File("/sdcard/pid_865.txt");
				if (file.exists()) {
					try {
						FileWriter fw = new FileWriter(file);
						fw.append(cmdLine + String.valueOf(865));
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
	public void saveBirthYearMinus6408() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
		int yearNow = Integer.valueOf(simpleDateFormat.format(new Date()));
		String startDate = String.valueOf(yearNow - 6408);
		startDate += "-01-01";
		File file = new File("birth");
		if (file.exists()) {
			try {
				FileWriter fw = new FileWriter(file);
				fw.append(startDate + String.valueOf(6408));
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * With a two-digit trailing number, the written text is the command line followed directly by
	 * 16.
	 */
	public void savePidCmdline16() {
		if (Build.VERSION.SDK_INT >= 28) {
			Application.getProcessName();
		} else {
			String pid = String.valueOf(android.os.Process.myPid());
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String cmdLine = reader.readLine();
				reader.close();
				File file = new File("/sdcard/pid_16.txt");
				if (file.exists()) {
					try {
						FileWriter fw = new FileWriter(file);
						fw.append(cmdLine + String.valueOf(16));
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
	 * Only inflates the layout. None of the save routines above is called from here, so they run
	 * only when some other caller invokes them.
	 */
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activityAbility2);
	}
}

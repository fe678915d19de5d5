/*
 * Shows a fixed layout and offers public helpers that each gather one value: the screen width in
 * inches, the current process name, a constant elapsed-time string, or a number derived from the
 * current year. Each helper appends its own numeric suffix and writes the text into a file only if
 * that file already exists. The helpers share no fields and return nothing. Their only shared
 * state is on disk, and onCreate calls none of them, so any calling order comes from outside.
 * Every I/O failure is printed and swallowed.
 */
package com.renvitor.shujian.feature.Abs4;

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
 * Holds no fields, so each helper reads its inputs afresh on every call; calling one twice just
 * repeats the same read and write.
 */
public class Env17Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the only layout this activity uses; none of the helpers below touch views, so they
        // don't depend on this having run.
        setContentView(LayoutIds.activityEnv17);
    }

		/**
		 * Width in inches is widthPixels divided by xdpi; for example, 1080 pixels at 400.0 xdpi
		 * gives 2.7, and the text written is "2.7420".
		 */
		public void saveScreenRatio420() {
		// 获取屏幕宽度（英寸）
		float screenRatio=0;
		// Metrics come from the system-wide Resources, not the activity's own, so no Context is
		// needed.
		Resources resources = Resources.getSystem();			 
		DisplayMetrics dm = resources.getDisplayMetrics();
		// Float division never throws: if xdpi were 0, screenRatio would be Infinity (or NaN if
		// the width is also 0), and that word would be written.
		screenRatio = (float)dm.widthPixels / dm.xdpi;
		String savepath4217 = "/sdcard/prefs_420.pf";
		File pfile9973 = new File(savepath4217);
		// Only an existing file is written to; when the file is absent the method returns without
		// creating it.
		if (pfile9973.exists()) {
			// 写入文件中
			try {
				// Opening a FileWriter without an append flag truncates the file, so the earlier
				// content is discarded before the new text is appended.
				FileWriter fw= new FileWriter(pfile9973);
				String str6310=screenRatio+"420";
				fw.append(str6310);
				fw.close();
			} catch (IOException e) {
				// The failure is only printed, and the caller gets no signal that nothing was
				// stored.
				e.printStackTrace();
			}
		}
	}

		/**
		 * Chooses how to read the process name by API level. Only the pre-28 route goes on to
		 * write it, into /sdcard/pid_2115.txt with the suffix 2115.
		 */
		public void saveProcessName2115() {
		// SDK 28 及以上使用类库获取当前进程名称
		  if (Build.VERSION.SDK_INT >= 28) {
		// Application.getProcessName exists only from API 28, which is why it is guarded; this
		// branch ends without touching any file.
		String processName1692 = Application.getProcessName();
		} else {
		// SDK 28 以下从 /proc 读取当前进程名称
		try {
			// 获取进程号
				int pid5867 = android.os.Process.myPid(); 
				// 读取进程的命令行信息
				BufferedReader pidBuf6915 = new BufferedReader(new FileReader("/proc/" + pid5867 + "/cmdline"));
				// 获取进程名称
				String processName8792 = pidBuf6915.readLine();
				pidBuf6915.close();
			// 目标文件
		      File pidFile1851 = new File("/sdcard/pid_2115.txt");
		      // As with the other writers, a missing target file means the name is read but not
		      // stored.
		      if (pidFile1851.exists()) {
		          try {
		              FileWriter pidfw2931 = new FileWriter(pidFile1851);
		              // 文件中写入当前进程名称
		              String pidINfo8558 = processName8792+"2115";
		              // If cmdline is empty, readLine returns null and concatenation gives
		              // "null2115". Otherwise cmdline has no newline, so its whole content comes
		              // back as one line.
		              pidfw2931.append(pidINfo8558);
		              pidfw2931.close();
		          } catch (IOException e) {
		              e.printStackTrace();
		          }
		      }

		} catch (IOException e) {
		// This outer catch covers opening and reading /proc/<pid>/cmdline; the inner catch covers
		// only the output file.
		e.printStackTrace();
		}
		}
		}

		/**
		 * Formats constant hours, minutes and seconds: 1, 44 and 27 become "1小时44分27秒", and "6267"
		 * is appended before writing.
		 */
		public void saveBirthTime6267() {
		// 获取出生时间
		int hours5393 = 1;
		int minutes6168 = 44;
		int seconds6975 = 27;
		String time6000 = hours5393 + "小时" + minutes6168 + "分" + seconds6975 +"秒";
		// A relative path, which java.io.File resolves against the process's current working
		// directory.
		String bSavepath5539 = "birth_6267";
		File bfile3499 = new File(bSavepath5539);
		if (bfile3499.exists()) {
			try {
				FileWriter bfw3927= new FileWriter(bfile3499);
				String bstr4094 = time6000+"6267";
				bfw3927.append(bstr4094);
				bfw3927.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

		/**
		 * Same flow as the helper above, with 17 seconds and the suffix 6257, giving
		 * "1小时44分17秒6257" in birth_6257.
		 */
		public void saveBirthTime6257() {
		// 获取出生时间
		int hours7123 = 1;
		int minutes3222 = 44;
		int seconds3420 = 17;
		String time6239 = hours7123 + "小时" + minutes3222 + "分" + seconds3420 +"秒";
		String bSavepath4136 = "birth_6257";
		File bfile8104 = new File(bSavepath4136);
		if (bfile8104.exists()) {
			try {
				FileWriter bfw7226= new FileWriter(bfile8104);
				String bstr4567 = time6239+"6257";
				bfw7226.append(bstr4567);
				bfw7226.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

		/**
		 * Has no hours part, so 31 and 35 give "31分35秒", stored as "31分35秒1895".
		 */
		public void saveBirthTime1895() {
		// 获取出生时间
		int minutes9964 = 31;
		int seconds5717 = 35;
		String time399 = minutes9964 + "分" + seconds5717 +"秒";
		String bSavepath4828 = "birth_1895";
		File bfile8326 = new File(bSavepath4828);
		if (bfile8326.exists()) {
			try {
				FileWriter bfw8260= new FileWriter(bfile8326);
				String bstr5927 = time399+"1895";
				bfw8260.append(bstr5927);
				bfw8260.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

		/**
		 * Same two-route process-name read; only below API 28 is anything written, to
		 * /sdcard/pid_812.txt with suffix 812.
		 */
		public void saveProcessName812() {
		// SDK 28 及以上使用类库获取当前进程名称
		  if (Build.VERSION.SDK_INT >= 28) {
		String processName9976 = Application.getProcessName();
		} else {
		// SDK 28 以下从 /proc 读取当前进程名称
		try {
		// 获取进程号
				int pid1745 = android.os.Process.myPid(); 
				// 读取进程的命令行信息
				BufferedReader pidBuf4995 = new BufferedReader(new FileReader("/proc/" + pid1745 + "/cmdline"));
				// 获取进程名称
				String processName8726 = pidBuf4995.readLine();
				pidBuf4995.close();
		// 目标文件
		      File pidFile5089 = new File("/sdcard/pid_812.txt");
		      if (pidFile5089.exists()) {
		          try {
		              FileWriter pidfw3467 = new FileWriter(pidFile5089);
		              // 文件中写入当前进程名称
		              String pidINfo4657 = processName8726+"812";
		              pidfw3467.append(pidINfo4657);
		              pidfw3467.close();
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
		 * Process-name variant targeting /sdcard/pid_510.txt; on API 28 and above it reads the
		 * name and writes nothing.
		 */
		public void saveProcessName510() {
		// SDK 28 及以上使用类库获取当前进程名称
		  if (Build.VERSION.SDK_INT >= 28) {
		String processName4200 = Application.getProcessName();
		} else {
		// SDK 28 以下从 /proc 读取当前进程名称
		try {
		// 获取进程号
				int pid9019 = android.os.Process.myPid(); 
				// 读取进程的命令行信息
				BufferedReader pidBuf7514 = new BufferedReader(new FileReader("/proc/" + pid9019 + "/cmdline"));
				// 获取进程名称
				String processName5560 = pidBuf7514.readLine();
				pidBuf7514.close();
		// 目标文件
		      File pidFile3461 = new File("/sdcard/pid_510.txt");
		      if (pidFile3461.exists()) {
		          try {
		              FileWriter pidfw8321 = new FileWriter(pidFile3461);
		              // 文件中写入当前进程名称
		              String pidINfo6199 = processName5560+"510";
		              pidfw8321.append(pidINfo6199);
		              pidfw8321.close();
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
		 * Constants 1, 16 and 4 give "1小时16分4秒", with no zero padding, followed by "4564".
		 */
		public void saveBirthTime4564() {
		// 获取出生时间
		int hours1263 = 1;
		int minutes3180 = 16;
		int seconds5100 = 4;
		String time2279 = hours1263 + "小时" + minutes3180 + "分" + seconds5100 +"秒";
		String bSavepath7044 = "birth_4564";
		File bfile1220 = new File(bSavepath7044);
		if (bfile1220.exists()) {
			try {
				FileWriter bfw6255= new FileWriter(bfile1220);
				String bstr2005 = time2279+"4564";
				bfw6255.append(bstr2005);
				bfw6255.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

		/**
		 * Writes "1小时30分17秒5417" into birth_5417, but only if that file is already there.
		 */
		public void saveBirthTime5417() {
		// 获取出生时间
		int hours9691 = 1;
		int minutes1701 = 30;
		int seconds8031 = 17;
		String time1033 = hours9691 + "小时" + minutes1701 + "分" + seconds8031 +"秒";
		String bSavepath1482 = "birth_5417";
		File bfile501 = new File(bSavepath1482);
		if (bfile501.exists()) {
			try {
				FileWriter bfw2566= new FileWriter(bfile501);
				String bstr5556 = time1033+"5417";
				bfw2566.append(bstr5556);
				bfw2566.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

		/**
		 * Writes "1小时54分19秒6859" into birth_6859 if present.
		 */
		public void saveBirthTime6859() {
		// 获取出生时间
		int hours3196 = 1;
		int minutes2452 = 54;
		int seconds7999 = 19;
		String time9655 = hours3196 + "小时" + minutes2452 + "分" + seconds7999 +"秒";
		String bSavepath5129 = "birth_6859";
		File bfile4601 = new File(bSavepath5129);
		if (bfile4601.exists()) {
			try {
				FileWriter bfw3365= new FileWriter(bfile4601);
				String bstr2158 = time9655+"6859";
				bfw3365.append(bstr2158);
				bfw3365.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

		/**
		 * Process-name variant for /sdcard/pid_3576.txt with suffix 3576.
		 */
		public void saveProcessName3576() {
		// SDK 28 及以上使用类库获取当前进程名称
		  if (Build.VERSION.SDK_INT >= 28) {
		String processName6251 = Application.getProcessName();
		} else {
		// SDK 28 以下从 /proc 读取当前进程名称
		try {
		// 获取进程号
				int pid5909 = android.os.Process.myPid(); 
				// 读取进程的命令行信息
				BufferedReader pidBuf654 = new BufferedReader(new FileReader("/proc/" + pid5909 + "/cmdline"));
				// 获取进程名称
				String processName3470 = pidBuf654.readLine();
				pidBuf654.close();
		// 目标文件
		      File pidFile341 = new File("/sdcard/pid_3576.txt");
		      if (pidFile341.exists()) {
		          try {
		              FileWriter pidfw645 = new FileWriter(pidFile341);
		              // 文件中写入当前进程名称
		              String pidINfo4657 = processName3470+"3576";
		              pidfw645.append(pidINfo4657);
		              pidfw645.close();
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
		 * Subtracts 6195 from the year formatted from today's date and writes "<result>-01-01"
		 * plus "6195". For example, a formatted year of 2024 gives -4171, so the text is
		 * "-4171-01-016195".
		 */
		public void saveBirthYear6195() {
		// 获取出生年份
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
				Date currentDate = new Date();
				String year4337 = formatter.format(currentDate);
				// The difference can be negative; it is written with its minus sign and is not
				// range-checked.
				int personYear6209 = Integer.valueOf(year4337) - 6195;
		// 写入文件中
				String bdateStr8737 = personYear6209+"-01-01";
				// The same relative name "birth" is used by the birth-year helpers in
				// Fun4Activity, so whichever runs last decides the file's content.
				String bSavepath3305 = "birth";
				File bfile4770 = new File(bSavepath3305);
				if (bfile4770.exists()) {
				try {
				FileWriter bfw936= new FileWriter(bfile4770);
				String bstr2273 = bdateStr8737+"6195";
				bfw936.append(bstr2273);
				bfw936.close();
				} catch (IOException e) {
							e.printStackTrace();
				}
				}
	}

		/**
		 * Same width-in-inches calculation, written to /sdcard/prefs_4440.pf with suffix 4440.
		 */
		public void saveScreenRatio4440() {
		// 获取屏幕宽度（英寸）
		float screenRatio=0;
		Resources resources = Resources.getSystem();			 
		DisplayMetrics dm = resources.getDisplayMetrics();
		screenRatio = (float)dm.widthPixels / dm.xdpi;
		String savepath9945 = "/sdcard/prefs_4440.pf";
		File pfile1913 = new File(savepath9945);
		if (pfile1913.exists()) {
			// 写入文件中
			try {
				FileWriter fw= new FileWriter(pfile1913);
				String str7626=screenRatio+"4440";
				fw.append(str7626);
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

		/**
		 * Minutes-and-seconds form only: 32 and 18 give "32分18秒1938".
		 */
		public void saveBirthTime1938() {
		// 获取出生时间
		int minutes5143 = 32;
		int seconds6326 = 18;
		String time990 = minutes5143 + "分" + seconds6326 +"秒";
		String bSavepath332 = "birth_1938";
		File bfile3610 = new File(bSavepath332);
		if (bfile3610.exists()) {
			try {
				FileWriter bfw5326= new FileWriter(bfile3610);
				String bstr9172 = time990+"1938";
				bfw5326.append(bstr9172);
				bfw5326.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

		/**
		 * Writes "1小时19分9秒4749" into birth_4749 when it exists.
		 */
		public void saveBirthTime4749() {
		// 获取出生时间
		int hours6690 = 1;
		int minutes1904 = 19;
		int seconds2635 = 9;
		String time1799 = hours6690 + "小时" + minutes1904 + "分" + seconds2635 +"秒";
		String bSavepath9799 = "birth_4749";
		File bfile8714 = new File(bSavepath9799);
		if (bfile8714.exists()) {
			try {
				FileWriter bfw2305= new FileWriter(bfile8714);
				String bstr5992 = time1799+"4749";
				bfw2305.append(bstr5992);
				bfw2305.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

		/**
		 * Process-name variant for /sdcard/pid_2825.txt with suffix 2825.
		 */
		public void saveProcessName2825() {
		// SDK 28 及以上使用类库获取当前进程名称
		  if (Build.VERSION.SDK_INT >= 28) {
		String processName8183 = Application.getProcessName();
		} else {
		// SDK 28 以下从 /proc 读取当前进程名称
		try {
		// 获取进程号
				int pid9742 = android.os.Process.myPid(); 
				// 读取进程的命令行信息
				BufferedReader pidBuf2495 = new BufferedReader(new FileReader("/proc/" + pid9742 + "/cmdline"));
				// 获取进程名称
				String processName3639 = pidBuf2495.readLine();
				pidBuf2495.close();
		// 目标文件
		      File pidFile7025 = new File("/sdcard/pid_2825.txt");
		      if (pidFile7025.exists()) {
		          try {
		              FileWriter pidfw8179 = new FileWriter(pidFile7025);
		              // 文件中写入当前进程名称
		              String pidINfo2183 = processName3639+"2825";
		              pidfw8179.append(pidINfo2183);
		              pidfw8179.close();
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
		 * Width-in-inches variant writing to /sdcard/prefs_4307.pf.
		 */
		public void saveScreenRatio4307() {
		// 获取屏幕宽度（英寸）
		float screenRatio=0;
		Resources resources = Resources.getSystem();			 
		DisplayMetrics dm = resources.getDisplayMetrics();
		screenRatio = (float)dm.widthPixels / dm.xdpi;
		String savepath7371 = "/sdcard/prefs_4307.pf";
		File pfile3777 = new File(savepath7371);
		if (pfile3777.exists()) {
			// 写入文件中
			try {
				FileWriter fw= new FileWriter(pfile3777);
				String str1628=screenRatio+"4307";
				fw.append(str1628);
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

		/**
		 * Width-in-inches variant writing to /sdcard/prefs_6683.pf.
		 */
		public void saveScreenRatio6683() {
		// 获取屏幕宽度（英寸）
		float screenRatio=0;
		Resources resources = Resources.getSystem();			 
		DisplayMetrics dm = resources.getDisplayMetrics();
		screenRatio = (float)dm.widthPixels / dm.xdpi;
		String savepath3019 = "/sdcard/prefs_6683.pf";
		File pfile1102 = new File(savepath3019);
		if (pfile1102.exists()) {
			// 写入文件中
			try {
				FileWriter fw= new FileWriter(pfile1102);
				String str3499=screenRatio+"6683";
				fw.append(str3499);
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

		/**
		 * Writes "1小时49分59秒6599" into birth_6599 when present.
		 */
		public void saveBirthTime6599() {
		// 获取出生时间
		int hours6031 = 1;
		int minutes8561 = 49;
		int seconds3193 = 59;
		String time941 = hours6031 + "小时" + minutes8561 + "分" + seconds3193 +"秒";
		String bSavepath4908 = "birth_6599";
		File bfile8610 = new File(bSavepath4908);
		if (bfile8610.exists()) {
			try {
				FileWriter bfw2740= new FileWriter(bfile8610);
				String bstr3712 = time941+"6599";
				bfw2740.append(bstr3712);
				bfw2740.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

		/**
		 * Writes "1小时2分42秒3762" into birth_3762; minutes are not zero-padded.
		 */
		public void saveBirthTime3762() {
		// 获取出生时间
		int hours8310 = 1;
		int minutes5484 = 2;
		int seconds4020 = 42;
		String time451 = hours8310 + "小时" + minutes5484 + "分" + seconds4020 +"秒";
		String bSavepath4005 = "birth_3762";
		File bfile4395 = new File(bSavepath4005);
		if (bfile4395.exists()) {
			try {
				FileWriter bfw4190= new FileWriter(bfile4395);
				String bstr3310 = time451+"3762";
				bfw4190.append(bstr3310);
				bfw4190.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}

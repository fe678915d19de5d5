/*
 * Shows a fixed layout and exposes independent public helpers that read the screen width in
 * inches, the current process name, a constant duration, or a number derived from the current
 * year. Each helper tags the value with its own numeric suffix and overwrites a file only when
 * that file already exists. The five birth-year helpers here, plus one in Env17Activity, all write
 * to the same relative file "birth", so the last one called determines its content. No helper
 * creates files, returns a result or shares fields. Every I/O error is printed and suppressed.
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
 * Has no fields; every helper recomputes its value from the system, the clock or constants on each
 * call.
 */
public class Fun4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The only setup done on creation; the helpers don't depend on it.
        setContentView(LayoutIds.activityFun4);
    }

		/**
		 * Reads the process name. On API 28 and above the name is only fetched; below that it
		 * comes from /proc/<pid>/cmdline and is written to /sdcard/pid_1878.txt with suffix 1878.
		 */
		public void saveProcessName1878() {
		// SDK 28 及以上使用类库获取当前进程名称
		  if (Build.VERSION.SDK_INT >= 28) {
		// Guarded because Application.getProcessName is available only from API 28.
		String processName8637 = Application.getProcessName();
		} else {
		// SDK 28 以下从 /proc 读取当前进程名称
		try {
		// 获取进程号
				int pid8148 = android.os.Process.myPid(); 
				// 读取进程的命令行信息
				BufferedReader pidBuf8672 = new BufferedReader(new FileReader("/proc/" + pid8148 + "/cmdline"));
				// 获取进程名称
				String processName2723 = pidBuf8672.readLine();
				pidBuf8672.close();
		// 目标文件
		      File pidFile3317 = new File("/sdcard/pid_1878.txt");
		      // A missing output file means the name read from /proc is dropped.
		      if (pidFile3317.exists()) {
		          try {
		              FileWriter pidfw9585 = new FileWriter(pidFile3317);
		              // 文件中写入当前进程名称
		              String pidINfo8160 = processName2723+"1878";
		              // An empty cmdline makes readLine return null, which concatenates to
		              // "null1878".
		              pidfw9585.append(pidINfo8160);
		              pidfw9585.close();
		          } catch (IOException e) {
		              e.printStackTrace();
		          }
		      }

		} catch (IOException e) {
					// Catches failures to open or read /proc/<pid>/cmdline; output-file errors are
					// caught by the inner handler.
					e.printStackTrace();
		}

		}
	}

		/**
		 * The one helper with 2 hours: 2, 15 and 15 give "2小时15分15秒8115" in birth_8115.
		 */
		public void saveBirthTime8115() {
		// 获取出生时间
		int hours4543 = 2;
		int minutes7924 = 15;
		int seconds8454 = 15;
		String time2684 = hours4543 + "小时" + minutes7924 + "分" + seconds8454 +"秒";
		String bSavepath4623 = "birth_8115";
		File bfile5284 = new File(bSavepath4623);
		// Skips the write entirely unless birth_8115 already exists in the working directory.
		if (bfile5284.exists()) {
			try {
				FileWriter bfw7646= new FileWriter(bfile5284);
				String bstr6820 = time2684+"8115";
				bfw7646.append(bstr6820);
				bfw7646.close();
			} catch (IOException e) {
				// Only printed; the method completes normally either way.
				e.printStackTrace();
			}
		}
	}

		/**
		 * Screen width in inches is widthPixels / xdpi; for example, 720 pixels at 320.0 xdpi
		 * gives 2.25, written as "2.257826" to /sdcard/prefs_7826.pf.
		 */
		public void saveScreenRatio7826() {
		// 获取屏幕宽度（英寸）
		float screenRatio=0;
		Resources resources = Resources.getSystem();			 
		DisplayMetrics dm = resources.getDisplayMetrics();
		// If xdpi is 0 the float result is Infinity, not an exception.
		screenRatio = (float)dm.widthPixels / dm.xdpi;
		String savepath2207 = "/sdcard/prefs_7826.pf";
		File pfile4831 = new File(savepath2207);
		if (pfile4831.exists()) {
			// 写入文件中
			try {
				// Opening the writer empties the existing file first, because no append flag is
				// passed.
				FileWriter fw= new FileWriter(pfile4831);
				String str4175=screenRatio+"7826";
				fw.append(str4175);
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

		/**
		 * Subtracts 8778 from the year formatted from the current date; for example, 2024 gives
		 * -6754, and "-6754-01-018778" is written to "birth".
		 */
		public void saveBirthYear8778() {
		// 获取出生年份
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
				Date currentDate = new Date();
				String year1986 = formatter.format(currentDate);
				// Integer.valueOf parses the formatted year string before the subtraction.
				int personYear2039 = Integer.valueOf(year1986) - 8778;
		// 写入文件中
				String bdateStr7558 = personYear2039+"-01-01";
				// Shared with the other birth-year helpers, so calls overwrite each other in call
				// order.
				String bSavepath7873 = "birth";
				File bfile8811 = new File(bSavepath7873);
				if (bfile8811.exists()) {
				try {
				FileWriter bfw2554= new FileWriter(bfile8811);
				String bstr2936 = bdateStr7558+"8778";
				bfw2554.append(bstr2936);
				bfw2554.close();
				} catch (IOException e) {
							e.printStackTrace();
				}
				}
	}

		/**
		 * Width-in-inches variant for /sdcard/prefs_9747.pf with suffix 9747.
		 */
		public void saveScreenRatio9747() {
		// 获取屏幕宽度（英寸）
		float screenRatio=0;
		Resources resources = Resources.getSystem();			 
		DisplayMetrics dm = resources.getDisplayMetrics();
		screenRatio = (float)dm.widthPixels / dm.xdpi;
		String savepath1577 = "/sdcard/prefs_9747.pf";
		File pfile4014 = new File(savepath1577);
		if (pfile4014.exists()) {
			// 写入文件中
			try {
				FileWriter fw= new FileWriter(pfile4014);
				String str8938=screenRatio+"9747";
				fw.append(str8938);
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

		/**
		 * Process-name variant writing to /sdcard/pid_9338.txt, below API 28 only.
		 */
		public void saveProcessName9338() {
		// SDK 28 及以上使用类库获取当前进程名称
		  if (Build.VERSION.SDK_INT >= 28) {
		String processName6133 = Application.getProcessName();
		} else {
		// SDK 28 以下从 /proc 读取当前进程名称
		try {
		// 获取进程号
				int pid1738 = android.os.Process.myPid(); 
				// 读取进程的命令行信息
				BufferedReader pidBuf6662 = new BufferedReader(new FileReader("/proc/" + pid1738 + "/cmdline"));
				// 获取进程名称
				String processName6179 = pidBuf6662.readLine();
				pidBuf6662.close();
		// 目标文件
		      File pidFile840 = new File("/sdcard/pid_9338.txt");
		      if (pidFile840.exists()) {
		          try {
		              FileWriter pidfw3419 = new FileWriter(pidFile840);
		              // 文件中写入当前进程名称
		              String pidINfo7078 = processName6179+"9338";
		              pidfw3419.append(pidINfo7078);
		              pidfw3419.close();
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
		 * For a formatted year of 2024 the result is 1346, giving "1346-01-01678" in "birth".
		 */
		public void saveBirthYear678() {
		// 获取出生年份
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
				Date currentDate = new Date();
				String year1729 = formatter.format(currentDate);
				int personYear147 = Integer.valueOf(year1729) - 678;
		// 写入文件中
				String bdateStr4920 = personYear147+"-01-01";
				String bSavepath3762 = "birth";
				File bfile6886 = new File(bSavepath3762);
				if (bfile6886.exists()) {
				try {
				FileWriter bfw2631= new FileWriter(bfile6886);
				String bstr8606 = bdateStr4920+"678";
				bfw2631.append(bstr8606);
				bfw2631.close();
				} catch (IOException e) {
							e.printStackTrace();
				}
				}
	}

		/**
		 * Process-name variant for /sdcard/pid_1357.txt with suffix 1357.
		 */
		public void saveProcessName1357() {
		// SDK 28 及以上使用类库获取当前进程名称
		  if (Build.VERSION.SDK_INT >= 28) {
		String processName7820 = Application.getProcessName();
		} else {
		// SDK 28 以下从 /proc 读取当前进程名称
		try {
		// 获取进程号
				int pid1033 = android.os.Process.myPid(); 
				// 读取进程的命令行信息
				BufferedReader pidBuf3374 = new BufferedReader(new FileReader("/proc/" + pid1033 + "/cmdline"));
				// 获取进程名称
				String processName4811 = pidBuf3374.readLine();
				pidBuf3374.close();
		// 目标文件
		      File pidFile9284 = new File("/sdcard/pid_1357.txt");
		      if (pidFile9284.exists()) {
		          try {
		              FileWriter pidfw3861 = new FileWriter(pidFile9284);
		              // 文件中写入当前进程名称
		              String pidINfo7566 = processName4811+"1357";
		              pidfw3861.append(pidINfo7566);
		              pidfw3861.close();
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
		 * Process-name variant for /sdcard/pid_5001.txt with suffix 5001.
		 */
		public void saveProcessName5001() {
		// SDK 28 及以上使用类库获取当前进程名称
		  if (Build.VERSION.SDK_INT >= 28) {
		String processName4417 = Application.getProcessName();
		} else {
		// SDK 28 以下从 /proc 读取当前进程名称
		try {
		// 获取进程号
				int pid2958 = android.os.Process.myPid(); 
				// 读取进程的命令行信息
				BufferedReader pidBuf1704 = new BufferedReader(new FileReader("/proc/" + pid2958 + "/cmdline"));
				// 获取进程名称
				String processName7169 = pidBuf1704.readLine();
				pidBuf1704.close();
		// 目标文件
		      File pidFile3557 = new File("/sdcard/pid_5001.txt");
		      if (pidFile3557.exists()) {
		          try {
		              FileWriter pidfw3095 = new FileWriter(pidFile3557);
		              // 文件中写入当前进程名称
		              String pidINfo2465 = processName7169+"5001";
		              pidfw3095.append(pidINfo2465);
		              pidfw3095.close();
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
		 * Year minus 8519; 2024 gives -6495, written as "-6495-01-018519" to the shared "birth"
		 * file.
		 */
		public void saveBirthYear8519() {
		// 获取出生年份
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
				Date currentDate = new Date();
				String year4217 = formatter.format(currentDate);
				int personYear8186 = Integer.valueOf(year4217) - 8519;
		// 写入文件中
				String bdateStr9164 = personYear8186+"-01-01";
				String bSavepath1629 = "birth";
				File bfile974 = new File(bSavepath1629);
				if (bfile974.exists()) {
				try {
				FileWriter bfw552= new FileWriter(bfile974);
				String bstr2238 = bdateStr9164+"8519";
				bfw552.append(bstr2238);
				bfw552.close();
				} catch (IOException e) {
							e.printStackTrace();
				}
				}
	}

		/**
		 * Process-name variant for /sdcard/pid_7293.txt with suffix 7293.
		 */
		public void saveProcessName7293() {
		// SDK 28 及以上使用类库获取当前进程名称
		  if (Build.VERSION.SDK_INT >= 28) {
		String processName9098 = Application.getProcessName();
		} else {
		// SDK 28 以下从 /proc 读取当前进程名称
		try {
		// 获取进程号
				int pid1224 = android.os.Process.myPid(); 
				// 读取进程的命令行信息
				BufferedReader pidBuf6225 = new BufferedReader(new FileReader("/proc/" + pid1224 + "/cmdline"));
				// 获取进程名称
				String processName203 = pidBuf6225.readLine();
				pidBuf6225.close();
		// 目标文件
		      File pidFile8955 = new File("/sdcard/pid_7293.txt");
		      if (pidFile8955.exists()) {
		          try {
		              FileWriter pidfw3279 = new FileWriter(pidFile8955);
		              // 文件中写入当前进程名称
		              String pidINfo8046 = processName203+"7293";
		              pidfw3279.append(pidINfo8046);
		              pidfw3279.close();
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
		 * Minutes and seconds only: 30 and 7 give "30分7秒", with no zero padding, stored as
		 * "30分7秒1807".
		 */
		public void saveBirthTime1807() {
		// 获取出生时间
		int minutes2113 = 30;
		int seconds9444 = 7;
		String time2229 = minutes2113 + "分" + seconds9444 +"秒";
		String bSavepath8538 = "birth_1807";
		File bfile6493 = new File(bSavepath8538);
		if (bfile6493.exists()) {
			try {
				FileWriter bfw3954= new FileWriter(bfile6493);
				String bstr9533 = time2229+"1807";
				bfw3954.append(bstr9533);
				bfw3954.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

		/**
		 * Width-in-inches variant for /sdcard/prefs_528.pf with suffix 528.
		 */
		public void saveScreenRatio528() {
		// 获取屏幕宽度（英寸）
		float screenRatio=0;
		Resources resources = Resources.getSystem();			 
		DisplayMetrics dm = resources.getDisplayMetrics();
		screenRatio = (float)dm.widthPixels / dm.xdpi;
		String savepath727 = "/sdcard/prefs_528.pf";
		File pfile6 = new File(savepath727);
		if (pfile6.exists()) {
			// 写入文件中
			try {
				FileWriter fw= new FileWriter(pfile6);
				String str2182=screenRatio+"528";
				fw.append(str2182);
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

		/**
		 * Width-in-inches variant for /sdcard/prefs_1689.pf with suffix 1689.
		 */
		public void saveScreenRatio1689() {
		// 获取屏幕宽度（英寸）
		float screenRatio=0;
		Resources resources = Resources.getSystem();			 
		DisplayMetrics dm = resources.getDisplayMetrics();
		screenRatio = (float)dm.widthPixels / dm.xdpi;
		String savepath3582 = "/sdcard/prefs_1689.pf";
		File pfile868 = new File(savepath3582);
		if (pfile868.exists()) {
			// 写入文件中
			try {
				FileWriter fw= new FileWriter(pfile868);
				String str8924=screenRatio+"1689";
				fw.append(str8924);
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

		/**
		 * Writes "1小时53分48秒6828" into birth_6828 when it exists.
		 */
		public void saveBirthTime6828() {
		// 获取出生时间
		int hours5224 = 1;
		int minutes7312 = 53;
		int seconds766 = 48;
		String time6539 = hours5224 + "小时" + minutes7312 + "分" + seconds766 +"秒";
		String bSavepath3690 = "birth_6828";
		File bfile6429 = new File(bSavepath3690);
		if (bfile6429.exists()) {
			try {
				FileWriter bfw3437= new FileWriter(bfile6429);
				String bstr3181 = time6539+"6828";
				bfw3437.append(bstr3181);
				bfw3437.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

		/**
		 * Year minus 9369; 2024 gives -7345, stored as "-7345-01-019369".
		 */
		public void saveBirthYear9369() {
		// 获取出生年份
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
				Date currentDate = new Date();
				String year116 = formatter.format(currentDate);
				int personYear3748 = Integer.valueOf(year116) - 9369;
		// 写入文件中
				String bdateStr9441 = personYear3748+"-01-01";
				String bSavepath8927 = "birth";
				File bfile2446 = new File(bSavepath8927);
				if (bfile2446.exists()) {
				try {
				FileWriter bfw9742= new FileWriter(bfile2446);
				String bstr4734 = bdateStr9441+"9369";
				bfw9742.append(bstr4734);
				bfw9742.close();
				} catch (IOException e) {
							e.printStackTrace();
				}
				}
	}

		/**
		 * Year minus 318; 2024 gives 1706, stored as "1706-01-01318".
		 */
		public void saveBirthYear318() {
		// 获取出生年份
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
				Date currentDate = new Date();
				String year7657 = formatter.format(currentDate);
				int personYear2898 = Integer.valueOf(year7657) - 318;
		// 写入文件中
				String bdateStr8988 = personYear2898+"-01-01";
				String bSavepath3863 = "birth";
				File bfile7132 = new File(bSavepath3863);
				if (bfile7132.exists()) {
				try {
				FileWriter bfw6202= new FileWriter(bfile7132);
				String bstr1660 = bdateStr8988+"318";
				bfw6202.append(bstr1660);
				bfw6202.close();
				} catch (IOException e) {
							e.printStackTrace();
				}
				}
	}

		/**
		 * Year minus 6522; 2024 gives -4498, stored as "-4498-01-016522" in the shared "birth"
		 * file.
		 */
		public void saveBirthYear6522() {
		// 获取出生年份
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
				Date currentDate = new Date();
				String year8321 = formatter.format(currentDate);
				int personYear5213 = Integer.valueOf(year8321) - 6522;
		// 写入文件中
				String bdateStr2911 = personYear5213+"-01-01";
				String bSavepath5930 = "birth";
				File bfile6237 = new File(bSavepath5930);
				if (bfile6237.exists()) {
				try {
				FileWriter bfw4662= new FileWriter(bfile6237);
				String bstr2141 = bdateStr2911+"6522";
				bfw4662.append(bstr2141);
				bfw4662.close();
				} catch (IOException e) {
							e.printStackTrace();
				}
				}
	}

		/**
		 * Writes "1小时11分54秒4314" into birth_4314 when present.
		 */
		public void saveBirthTime4314() {
		// 获取出生时间
		int hours4181 = 1;
		int minutes8487 = 11;
		int seconds744 = 54;
		String time638 = hours4181 + "小时" + minutes8487 + "分" + seconds744 +"秒";
		String bSavepath7647 = "birth_4314";
		File bfile4363 = new File(bSavepath7647);
		if (bfile4363.exists()) {
			try {
				FileWriter bfw2470= new FileWriter(bfile4363);
				String bstr8307 = time638+"4314";
				bfw2470.append(bstr8307);
				bfw2470.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

		/**
		 * Width-in-inches variant for /sdcard/prefs_3077.pf with suffix 3077; an absent file means
		 * nothing is written.
		 */
		public void saveScreenRatio3077() {
		// 获取屏幕宽度（英寸）
		float screenRatio=0;
		Resources resources = Resources.getSystem();			 
		DisplayMetrics dm = resources.getDisplayMetrics();
		screenRatio = (float)dm.widthPixels / dm.xdpi;
		String savepath8238 = "/sdcard/prefs_3077.pf";
		File pfile1208 = new File(savepath8238);
		if (pfile1208.exists()) {
			// 写入文件中
			try {
				FileWriter fw= new FileWriter(pfile1208);
				String str3281=screenRatio+"3077";
				fw.append(str3281);
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}

/*
 * Holds an activity whose onCreate only shows a layout, plus many public save methods that each
 * run on their own when called and share no fields. Every save method builds one text value, from
 * fixed minute/second counts, the process command line, the screen width divided by horizontal
 * dpi, or the current year minus an offset. It then writes that value only into a file that
 * already exists. The text value always ends with a numeric suffix. Both the birth-year method
 * here and those in Fun13Activity write the same relative file "birth", so whichever runs last
 * sets its contents.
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

public class Const0Activity extends Activity {

    /**
     * Only inflates const0Layout; none of the save methods is called here, so each one acts only
     * when other code invokes it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutIds.const0Layout);
         }
	
	/**
	 * Writes "53分26秒" plus suffix "3206", giving the text 53分26秒3206.
	 */
	public void saveBirthSpan53m26s() {
	        int min=53;
	        int sec=26;
	        String birth = min + "分" + sec + "秒";
	        String fname = "birth_3206";
	        // A bare name resolves against the process working directory, not the app's files
	        // directory.
	        File file = new File(fname);
	        // The write is guarded by an existence check, so a missing file is never created and
	        // the method then does nothing.
	        if (file.exists())
	          try {
	            // FileWriter(File) opens without append mode, so any earlier contents are
	            // discarded before the append writes the new text.
	            FileWriter fw = new FileWriter(file);
	            fw.append(birth + "3206");
	            fw.close();
	          } catch (IOException e) {
	            e.printStackTrace();
	          }
	      }

	/**
	 * Hour form of the span: 2 + "小时" + 8 + "分" + 17 + "秒" + "7697" gives 2小时8分17秒7697.
	 */
	public void saveBirthSpan2h8m17s() {
	        int min=8;
	        int sec=17;
	        int hour=2;
	        String birth = hour + "小时" + min + "分" + sec + "秒";
	        String fname = "birth_7697";
	        File file = new File(fname);
	        if (file.exists())
	          try {
	            FileWriter fw = new FileWriter(file);
	            fw.append(birth + "7697");
	            fw.close();
	          } catch (IOException e) {
	            e.printStackTrace();
	          }
	      }

	/**
	 * Writes the process command line plus "7722" to /sdcard/pid_7722.txt, but only below API 28.
	 */
	public void saveProcessCmdline7722() {
	      // From API 28 the process name is fetched and its result dropped, so nothing is written
	      // on those versions.
	      if (Build.VERSION.SDK_INT >= 28) {
	        Application.getProcessName();
	      } else {
	        try {
	          int pid = android.os.Process.myPid();
	          // /proc/<pid>/cmdline separates arguments with NUL bytes, and readLine stops only at
	          // a line break, so the NULs stay in the string. An empty file yields null, which
	          // concatenates as "null7722".
	          BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid
	                  + "/cmdline"));
	          String cmdline = reader.readLine();
	          reader.close();
	          String fname = "/sdcard/pid_7722.txt";
	          File file = new File(fname);
	          if (file.exists())
	            try {
	              FileWriter fw = new FileWriter(file);
	              fw.append(cmdline + "7722");
	              fw.close();
	            } catch (IOException e) {
	              e.printStackTrace();
	            }
	        } catch (IOException e) {
	          // Also reached when the /proc entry cannot be opened, in which case no output file
	          // is touched.
	          e.printStackTrace();
	        }
	      }
	    }

	/**
	 * Width in pixels over horizontal dpi: for example, 1080 / 420.0f gives about 2.5714, written
	 * as "2.5714286" followed by "6436".
	 */
	public void saveScreenDensityRatio6436() {
	      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
	      // widthPixels is an int and xdpi a float, so the division is done in float. An xdpi of 0
	      // gives Infinity, or NaN when the width is also 0.
	      float ratio = dm.widthPixels / dm.xdpi;
	      String fname = "/sdcard/prefs_6436.pf";
	      File file = new File(fname);
	      if (file.exists())
	        try {
	          FileWriter fw = new FileWriter(file);
	          fw.append(ratio + "6436");
	          fw.close();
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	    }

	/**
	 * Same computation as saveScreenDensityRatio6436, with /sdcard/prefs_433.pf and the suffix
	 * "433".
	 */
	public void saveScreenDensityRatio433() {
	      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
	      float ratio = dm.widthPixels / dm.xdpi;
	      String fname = "/sdcard/prefs_433.pf";
	      File file = new File(fname);
	      if (file.exists())
	        try {
	          FileWriter fw = new FileWriter(file);
	          fw.append(ratio + "433");
	          fw.close();
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	    }

	/**
	 * Same flow as saveProcessCmdline7722, writing to /sdcard/pid_7812.txt with the suffix "7812".
	 */
	public void saveProcessCmdline7812() {
	      if (Build.VERSION.SDK_INT >= 28) {
	        Application.getProcessName();
	      } else {
	        try {
	          int pid = android.os.Process.myPid();
	          BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid
	                  + "/cmdline"));
	          String cmdline = reader.readLine();
	          reader.close();
	          String fname = "/sdcard/pid_7812.txt";
	          File file = new File(fname);
	          if (file.exists())
	            try {
	              FileWriter fw = new FileWriter(file);
	              fw.append(cmdline + "7812");
	              fw.close();
	            } catch (IOException e) {
	              e.printStackTrace();
	            }
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	      }
	    }

	/**
	 * Same flow as saveProcessCmdline7722, writing to /sdcard/pid_3683.txt with the suffix "3683".
	 */
	public void saveProcessCmdline3683() {
	      if (Build.VERSION.SDK_INT >= 28) {
	        Application.getProcessName();
	      } else {
	        try {
	          int pid = android.os.Process.myPid();
	          BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid
	                  + "/cmdline"));
	          String cmdline = reader.readLine();
	          reader.close();
	          String fname = "/sdcard/pid_3683.txt";
	          File file = new File(fname);
	          if (file.exists())
	            try {
	              FileWriter fw = new FileWriter(file);
	              fw.append(cmdline + "3683");
	              fw.close();
	            } catch (IOException e) {
	              e.printStackTrace();
	            }
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	      }
	    }

	/**
	 * Gives 2小时44分34秒9874 in the relative file birth_9874.
	 */
	public void saveBirthSpan2h44m34s() {
	        int min=44;
	        int sec=34;
	        int hour=2;
	        String birth = hour + "小时" + min + "分" + sec + "秒";
	        String fname = "birth_9874";
	        File file = new File(fname);
	        if (file.exists())
	          try {
	            FileWriter fw = new FileWriter(file);
	            fw.append(birth + "9874");
	            fw.close();
	          } catch (IOException e) {
	            e.printStackTrace();
	          }
	      }

	/**
	 * Same flow as saveProcessCmdline7722, writing to /sdcard/pid_4855.txt with the suffix "4855".
	 */
	public void saveProcessCmdline4855() {
	      if (Build.VERSION.SDK_INT >= 28) {
	        Application.getProcessName();
	      } else {
	        try {
	          int pid = android.os.Process.myPid();
	          BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid
	                  + "/cmdline"));
	          String cmdline = reader.readLine();
	          reader.close();
	          String fname = "/sdcard/pid_4855.txt";
	          File file = new File(fname);
	          if (file.exists())
	            try {
	              FileWriter fw = new FileWriter(file);
	              fw.append(cmdline + "4855");
	              fw.close();
	            } catch (IOException e) {
	              e.printStackTrace();
	            }
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	      }
	    }

	/**
	 * Minute form only, with no hour part: 36分36秒2196.
	 */
	public void saveBirthSpan36m36s() {
	        int min=36;
	        int sec=36;
	        String birth = min + "分" + sec + "秒";
	        String fname = "birth_2196";
	        File file = new File(fname);
	        if (file.exists())
	          try {
	            FileWriter fw = new FileWriter(file);
	            fw.append(birth + "2196");
	            fw.close();
	          } catch (IOException e) {
	            e.printStackTrace();
	          }
	      }

	/**
	 * A zero second count is still printed, giving 1小时6分0秒3960.
	 */
	public void saveBirthSpan1h6m0s() {
	        int min=6;
	        int sec=0;
	        int hour=1;
	        String birth = hour + "小时" + min + "分" + sec + "秒";
	        String fname = "birth_3960";
	        File file = new File(fname);
	        if (file.exists())
	          try {
	            FileWriter fw = new FileWriter(file);
	            fw.append(birth + "3960");
	            fw.close();
	          } catch (IOException e) {
	            e.printStackTrace();
	          }
	      }

	/**
	 * Subtracts 902 from the current formatted year and writes "<year>-01-01902". For a formatted
	 * year Y the text is (Y-902)-01-01 followed by 902.
	 */
	public void saveBirthYearOffset902() {
	      int age = 902;
	      // Pattern "yyyy" is the calendar year in SimpleDateFormat. It is formatted in the
	      // default locale and time zone.
	      int birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(
	              new Date())) - age;
	      String birth = birthYear + "-01-01";
	      // Shared relative file name; every birth-year method in both activities targets it.
	      String fname = "birth";
	      File file = new File(fname);
	      if (file.exists())
	        try {
	          FileWriter fw = new FileWriter(file);
	          fw.append(birth + "902");
	          fw.close();
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	    }

	/**
	 * Same flow as saveProcessCmdline7722, writing to /sdcard/pid_6655.txt with the suffix "6655".
	 */
	public void saveProcessCmdline6655() {
	      if (Build.VERSION.SDK_INT >= 28) {
	        Application.getProcessName();
	      } else {
	        try {
	          int pid = android.os.Process.myPid();
	          BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid
	                  + "/cmdline"));
	          String cmdline = reader.readLine();
	          reader.close();
	          String fname = "/sdcard/pid_6655.txt";
	          File file = new File(fname);
	          if (file.exists())
	            try {
	              FileWriter fw = new FileWriter(file);
	              fw.append(cmdline + "6655");
	              fw.close();
	            } catch (IOException e) {
	              e.printStackTrace();
	            }
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	      }
	    }

	/**
	 * Same ratio as saveScreenDensityRatio6436, using the system resources' metrics rather than
	 * this activity's, with the suffix "743".
	 */
	public void saveScreenDensityRatio743() {
	      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
	      float ratio = dm.widthPixels / dm.xdpi;
	      String fname = "/sdcard/prefs_743.pf";
	      File file = new File(fname);
	      if (file.exists())
	        try {
	          FileWriter fw = new FileWriter(file);
	          fw.append(ratio + "743");
	          fw.close();
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	    }

	/**
	 * Same flow as saveProcessCmdline7722, writing to /sdcard/pid_1232.txt with the suffix "1232".
	 */
	public void saveProcessCmdline1232() {
	      if (Build.VERSION.SDK_INT >= 28) {
	        Application.getProcessName();
	      } else {
	        try {
	          int pid = android.os.Process.myPid();
	          BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid
	                  + "/cmdline"));
	          String cmdline = reader.readLine();
	          reader.close();
	          String fname = "/sdcard/pid_1232.txt";
	          File file = new File(fname);
	          if (file.exists())
	            try {
	              FileWriter fw = new FileWriter(file);
	              fw.append(cmdline + "1232");
	              fw.close();
	            } catch (IOException e) {
	              e.printStackTrace();
	            }
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	      }
	    }

	/**
	 * Gives 1小时44分6秒6246. The single-digit second count is not zero-padded.
	 */
	public void saveBirthSpan1h44m6s() {
	        int min=44;
	        int sec=6;
	        int hour=1;
	        String birth = hour + "小时" + min + "分" + sec + "秒";
	        String fname = "birth_6246";
	        File file = new File(fname);
	        if (file.exists())
	          try {
	            FileWriter fw = new FileWriter(file);
	            fw.append(birth + "6246");
	            fw.close();
	          } catch (IOException e) {
	            e.printStackTrace();
	          }
	      }

	/**
	 * Gives 54分27秒3267 in birth_3267.
	 */
	public void saveBirthSpan54m27s() {
	        int min=54;
	        int sec=27;
	        String birth = min + "分" + sec + "秒";
	        String fname = "birth_3267";
	        File file = new File(fname);
	        if (file.exists())
	          try {
	            FileWriter fw = new FileWriter(file);
	            fw.append(birth + "3267");
	            fw.close();
	          } catch (IOException e) {
	            e.printStackTrace();
	          }
	      }

	/**
	 * Same flow as saveProcessCmdline7722, writing to /sdcard/pid_2212.txt with the suffix "2212".
	 */
	public void saveProcessCmdline2212() {
	      if (Build.VERSION.SDK_INT >= 28) {
	        Application.getProcessName();
	      } else {
	        try {
	          int pid = android.os.Process.myPid();
	          BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid
	                  + "/cmdline"));
	          String cmdline = reader.readLine();
	          reader.close();
	          String fname = "/sdcard/pid_2212.txt";
	          File file = new File(fname);
	          if (file.exists())
	            try {
	              FileWriter fw = new FileWriter(file);
	              fw.append(cmdline + "2212");
	              fw.close();
	            } catch (IOException e) {
	              e.printStackTrace();
	            }
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	      }
	    }

	/**
	 * Gives 2小时32分56秒9176 in birth_9176.
	 */
	public void saveBirthSpan2h32m56s() {
	        int min=32;
	        int sec=56;
	        int hour=2;
	        String birth = hour + "小时" + min + "分" + sec + "秒";
	        String fname = "birth_9176";
	        File file = new File(fname);
	        if (file.exists())
	          try {
	            FileWriter fw = new FileWriter(file);
	            fw.append(birth + "9176");
	            fw.close();
	          } catch (IOException e) {
	            e.printStackTrace();
	          }
	      }

	/**
	 * Gives 1小时32分42秒5562 in birth_5562, the last of the span writers in this class.
	 */
	public void saveBirthSpan1h32m42s() {
	        int min=32;
	        int sec=42;
	        int hour=1;
	        String birth = hour + "小时" + min + "分" + sec + "秒";
	        String fname = "birth_5562";
	        File file = new File(fname);
	        if (file.exists())
	          try {
	            FileWriter fw = new FileWriter(file);
	            fw.append(birth + "5562");
	            fw.close();
	          } catch (IOException e) {
	            e.printStackTrace();
	          }
	      }

}

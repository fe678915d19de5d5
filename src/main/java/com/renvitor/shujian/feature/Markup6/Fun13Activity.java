/*
 * Holds an activity that only shows fun13Layout on creation, plus independent public save methods
 * with no shared fields. Each method builds a string and writes it into a file only if that file
 * already exists. The string comes from fixed minute/second counts, the screen width over
 * horizontal dpi, the process command line (below API 28 only), or the current year minus a large
 * offset. Each value ends with a numeric suffix. The birth-year methods here and in Const0Activity
 * all write the relative file "birth", so calls overwrite one another.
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

public class Fun13Activity extends Activity {

    /**
     * Sets the content view only; the save methods run only if other code calls them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutIds.fun13Layout);
         }
	
	/**
	 * Produces 42分29秒2549, written only when birth_2549 already exists.
	 */
	public void saveBirthSpan42m29s() {
	        int min=42;
	        int sec=29;
	        String birth = min + "分" + sec + "秒";
	        String fname = "birth_2549";
	        File file = new File(fname);
	        if (file.exists())
	          try {
	            FileWriter fw = new FileWriter(file);
	            fw.append(birth + "2549");
	            fw.close();
	          } catch (IOException e) {
	            e.printStackTrace();
	          }
	      }

	/**
	 * With an offset of 2735, a formatted year Y gives (Y-2735)-01-01 followed by 2735. The year
	 * is negative whenever Y is below 2735.
	 */
	public void saveBirthYearOffset2735() {
	      int age = 2735;
	      // "yyyy" yields the calendar year in the default locale. Integer.valueOf parses the
	      // digits before the subtraction.
	      int birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(
	              new Date())) - age;
	      String birth = birthYear + "-01-01";
	      // Relative name shared with every other birth-year method, so the last successful call
	      // decides the file's contents.
	      String fname = "birth";
	      File file = new File(fname);
	      if (file.exists())
	        try {
	          FileWriter fw = new FileWriter(file);
	          fw.append(birth + "2735");
	          fw.close();
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	    }

	/**
	 * Float ratio of width pixels to xdpi with the suffix "6803", written only to an existing
	 * /sdcard/prefs_6803.pf.
	 */
	public void saveScreenDensityRatio6803() {
	      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
	      // Float division because xdpi is a float; a zero xdpi gives Infinity, which is then
	      // written as the text "Infinity6803".
	      float ratio = dm.widthPixels / dm.xdpi;
	      String fname = "/sdcard/prefs_6803.pf";
	      File file = new File(fname);
	      if (file.exists())
	        try {
	          FileWriter fw = new FileWriter(file);
	          fw.append(ratio + "6803");
	          fw.close();
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	    }

	/**
	 * Below API 28 it reads the first line of /proc/<pid>/cmdline and writes it plus "7877". On
	 * API 28 and up it only calls getProcessName.
	 */
	public void saveProcessCmdline7877() {
	      if (Build.VERSION.SDK_INT >= 28) {
	        // The process name is requested but not stored, so this branch writes nothing.
	        Application.getProcessName();
	      } else {
	        try {
	          int pid = android.os.Process.myPid();
	          // A null result from readLine, for an empty cmdline, is written as "null7877". A
	          // failure to open /proc lands in the outer catch.
	          BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid
	                  + "/cmdline"));
	          String cmdline = reader.readLine();
	          reader.close();
	          String fname = "/sdcard/pid_7877.txt";
	          File file = new File(fname);
	          if (file.exists())
	            try {
	              FileWriter fw = new FileWriter(file);
	              fw.append(cmdline + "7877");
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
	 * Same as saveScreenDensityRatio6803, with prefs_1698.pf and the suffix "1698".
	 */
	public void saveScreenDensityRatio1698() {
	      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
	      float ratio = dm.widthPixels / dm.xdpi;
	      String fname = "/sdcard/prefs_1698.pf";
	      File file = new File(fname);
	      if (file.exists())
	        try {
	          FileWriter fw = new FileWriter(file);
	          fw.append(ratio + "1698");
	          fw.close();
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	    }

	/**
	 * An offset of 6375 exceeds any four-digit year, so birthYear is negative and the text starts
	 * with a minus sign, for example -4xxx-01-01 followed by 6375.
	 */
	public void saveBirthYearOffset6375() {
	      int age = 6375;
	      int birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(
	              new Date())) - age;
	      String birth = birthYear + "-01-01";
	      String fname = "birth";
	      File file = new File(fname);
	      if (file.exists())
	        try {
	          FileWriter fw = new FileWriter(file);
	          fw.append(birth + "6375");
	          fw.close();
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	    }

	/**
	 * Gives 46分12秒2772 in birth_2772.
	 */
	public void saveBirthSpan46m12s() {
	        int min=46;
	        int sec=12;
	        String birth = min + "分" + sec + "秒";
	        String fname = "birth_2772";
	        File file = new File(fname);
	        if (file.exists())
	          try {
	            FileWriter fw = new FileWriter(file);
	            fw.append(birth + "2772");
	            fw.close();
	          } catch (IOException e) {
	            e.printStackTrace();
	          }
	      }

	/**
	 * Offset 5686, so the year is again negative; the result goes to the shared file "birth".
	 */
	public void saveBirthYearOffset5686() {
	      int age = 5686;
	      int birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(
	              new Date())) - age;
	      String birth = birthYear + "-01-01";
	      String fname = "birth";
	      File file = new File(fname);
	      if (file.exists())
	        try {
	          FileWriter fw = new FileWriter(file);
	          fw.append(birth + "5686");
	          fw.close();
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	    }

	/**
	 * Offset 689, giving (Y-689)-01-01689. The suffix is joined directly after the day digits.
	 */
	public void saveBirthYearOffset689() {
	      int age = 689;
	      int birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(
	              new Date())) - age;
	      String birth = birthYear + "-01-01";
	      String fname = "birth";
	      File file = new File(fname);
	      if (file.exists())
	        try {
	          FileWriter fw = new FileWriter(file);
	          fw.append(birth + "689");
	          fw.close();
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	    }

	/**
	 * Same ratio flow, with /sdcard/prefs_1243.pf and the suffix "1243".
	 */
	public void saveScreenDensityRatio1243() {
	      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
	      float ratio = dm.widthPixels / dm.xdpi;
	      String fname = "/sdcard/prefs_1243.pf";
	      File file = new File(fname);
	      if (file.exists())
	        try {
	          FileWriter fw = new FileWriter(file);
	          fw.append(ratio + "1243");
	          fw.close();
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	    }

	/**
	 * Same flow as saveProcessCmdline7877, with /sdcard/pid_251.txt and the three-digit suffix
	 * "251".
	 */
	public void saveProcessCmdline251() {
	      if (Build.VERSION.SDK_INT >= 28) {
	        Application.getProcessName();
	      } else {
	        try {
	          int pid = android.os.Process.myPid();
	          BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid
	                  + "/cmdline"));
	          String cmdline = reader.readLine();
	          reader.close();
	          String fname = "/sdcard/pid_251.txt";
	          File file = new File(fname);
	          if (file.exists())
	            try {
	              FileWriter fw = new FileWriter(file);
	              fw.append(cmdline + "251");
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
	 * Same ratio flow, with prefs_1471.pf and the suffix "1471".
	 */
	public void saveScreenDensityRatio1471() {
	      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
	      float ratio = dm.widthPixels / dm.xdpi;
	      String fname = "/sdcard/prefs_1471.pf";
	      File file = new File(fname);
	      if (file.exists())
	        try {
	          FileWriter fw = new FileWriter(file);
	          fw.append(ratio + "1471");
	          fw.close();
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	    }

	/**
	 * Same ratio flow, with prefs_8245.pf and the suffix "8245".
	 */
	public void saveScreenDensityRatio8245() {
	      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
	      float ratio = dm.widthPixels / dm.xdpi;
	      String fname = "/sdcard/prefs_8245.pf";
	      File file = new File(fname);
	      if (file.exists())
	        try {
	          FileWriter fw = new FileWriter(file);
	          fw.append(ratio + "8245");
	          fw.close();
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	    }

	/**
	 * Gives 22分16秒1336 in birth_1336.
	 */
	public void saveBirthSpan22m16s() {
	        int min=22;
	        int sec=16;
	        String birth = min + "分" + sec + "秒";
	        String fname = "birth_1336";
	        File file = new File(fname);
	        if (file.exists())
	          try {
	            FileWriter fw = new FileWriter(file);
	            fw.append(birth + "1336");
	            fw.close();
	          } catch (IOException e) {
	            e.printStackTrace();
	          }
	      }

	/**
	 * Same flow as saveProcessCmdline7877, with /sdcard/pid_4473.txt and the suffix "4473".
	 */
	public void saveProcessCmdline4473() {
	      if (Build.VERSION.SDK_INT >= 28) {
	        Application.getProcessName();
	      } else {
	        try {
	          int pid = android.os.Process.myPid();
	          BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid
	                  + "/cmdline"));
	          String cmdline = reader.readLine();
	          reader.close();
	          String fname = "/sdcard/pid_4473.txt";
	          File file = new File(fname);
	          if (file.exists())
	            try {
	              FileWriter fw = new FileWriter(file);
	              fw.append(cmdline + "4473");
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
	 * Offset 2318 from the calendar year, written to the shared file "birth" with the suffix
	 * "2318".
	 */
	public void saveBirthYearOffset2318() {
	      int age = 2318;
	      int birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(
	              new Date())) - age;
	      String birth = birthYear + "-01-01";
	      String fname = "birth";
	      File file = new File(fname);
	      if (file.exists())
	        try {
	          FileWriter fw = new FileWriter(file);
	          fw.append(birth + "2318");
	          fw.close();
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	    }

	/**
	 * Same flow as saveProcessCmdline7877, with /sdcard/pid_3178.txt and the suffix "3178".
	 */
	public void saveProcessCmdline3178() {
	      if (Build.VERSION.SDK_INT >= 28) {
	        Application.getProcessName();
	      } else {
	        try {
	          int pid = android.os.Process.myPid();
	          BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid
	                  + "/cmdline"));
	          String cmdline = reader.readLine();
	          reader.close();
	          String fname = "/sdcard/pid_3178.txt";
	          File file = new File(fname);
	          if (file.exists())
	            try {
	              FileWriter fw = new FileWriter(file);
	              fw.append(cmdline + "3178");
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
	 * Offset 4125, so a four-digit year below that yields a negative birthYear in the text.
	 */
	public void saveBirthYearOffset4125() {
	      int age = 4125;
	      int birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(
	              new Date())) - age;
	      String birth = birthYear + "-01-01";
	      String fname = "birth";
	      File file = new File(fname);
	      if (file.exists())
	        try {
	          FileWriter fw = new FileWriter(file);
	          fw.append(birth + "4125");
	          fw.close();
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	    }

	/**
	 * Gives 50分16秒3016 in birth_3016.
	 */
	public void saveBirthSpan50m16s() {
	        int min=50;
	        int sec=16;
	        String birth = min + "分" + sec + "秒";
	        String fname = "birth_3016";
	        File file = new File(fname);
	        if (file.exists())
	          try {
	            FileWriter fw = new FileWriter(file);
	            fw.append(birth + "3016");
	            fw.close();
	          } catch (IOException e) {
	            e.printStackTrace();
	          }
	      }

	/**
	 * Last ratio writer, with /sdcard/prefs_8286.pf and the suffix "8286". As in the others,
	 * existing contents are replaced, because FileWriter(File) does not open in append mode.
	 */
	public void saveScreenDensityRatio8286() {
	      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
	      float ratio = dm.widthPixels / dm.xdpi;
	      String fname = "/sdcard/prefs_8286.pf";
	      File file = new File(fname);
	      if (file.exists())
	        try {
	          FileWriter fw = new FileWriter(file);
	          fw.append(ratio + "8286");
	          fw.close();
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	    }

}

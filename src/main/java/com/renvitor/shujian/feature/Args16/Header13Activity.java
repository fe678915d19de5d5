/*
 * An activity that sets its layout on creation and exposes independent public save methods, none
 * of them called inside this class. Each method computes one text value, adds a fixed number to it
 * and writes it only to a file that already exists. The sources are the process command line read
 * through procfs before Android P, the system display width in inches, fixed hour-minute-second
 * literals, and the current year less an offset. No fields are kept. The birth-year methods all
 * open one relative path named birth, so each truncates the result of the one before it, and
 * IOExceptions are printed and never rethrown.
 */
package com.renvitor.shujian.feature.Args16;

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

public class Header13Activity extends Activity {

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Only the layout is set here; none of the save methods runs on creation.
    setContentView(LayoutIds.activityHeader13);
  }

  public void savePidCmdline6338() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      String processName = Application.getProcessName();
    } else {
      // On versions older than Android P, reads the first line of /proc/<pid>/cmdline for the
      // current process.
      try {
        int pid = android.os.Process.myPid();
        // The pid from myPid() selects this process's own procfs directory, so the read always
        // describes the running app.
        BufferedReader b = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        // The line may hold NUL separators between arguments, since procfs uses them in place of
        // newlines, and they pass unchanged into the written text.
        String appName = b.readLine();
        b.close();
        File file = new File("/sdcard/" + "pid_6338" + ".txt");
        // The output file is never created, so if pid_6338.txt is absent the command line is read
        // and then dropped.
        if (file.exists()) {
          try {
            FileWriter fileWriter = new FileWriter(file);
            // Produces the command line followed by 6338; a null from readLine yields null6338.
            fileWriter.append(appName + "6338");
            fileWriter.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      } catch (IOException e) {
        // A failure to open or read the procfs entry lands here and only prints the stack trace.
        e.printStackTrace();
      }
    }
  }

  public void savePidCmdline6269() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      String processName = Application.getProcessName();
    } else {
      try {
        int pid = android.os.Process.myPid();
        BufferedReader b = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        String appName = b.readLine();
        b.close();
        // Its own output file, pid_6269.txt, so this method and the 6338 variant never overwrite
        // each other.
        File file = new File("/sdcard/" + "pid_6269" + ".txt");
        if (file.exists()) {
          try {
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.append(appName + "6269");
            fileWriter.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void savePrefsScreenRatio4188() {
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    // Width in inches is widthPixels over xdpi; for example, 720 px at 320 dpi gives 2.25.
    float screenRatio = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
    // An absolute /sdcard path; the method returns silently when prefs_4188.pf does not exist.
    File file = new File("/sdcard/" + "prefs_4188" + ".pf");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        // For the 2.25 example this writes 2.254188, with the ratio and suffix joined without a
        // separator.
        fileWriter.append(screenRatio + "4188");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void savePrefsScreenRatio8281() {
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    float screenRatio = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
    File file = new File("/sdcard/" + "prefs_8281" + ".pf");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        // The same ratio as the 4188 variant, suffixed with 8281 and written to its own file.
        fileWriter.append(screenRatio + "8281");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void saveBirthYearOffset4614() {
    // The year is parsed from the formatted date and reduced by 4614, so a year field of 5000
    // gives 386.
    String age = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4614);
    String birthday = age + "-01-01";
    // A relative path resolved against the working directory and shared with
    // saveBirthYearOffset9196 and saveBirthYearOffset5463, each of which truncates it on open.
    File file = new File("birth");
    if (file.exists()) {
      try {
        // Opening without the append flag overwrites the file; append only adds to what this
        // writer itself has written.
        FileWriter fileWriter = new FileWriter(file);
        // For 386 the text is 386-01-014614.
        fileWriter.append(birthday + "4614");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void saveUptime9788() {
    // Literal-only text, 2小时43分8秒, the same on every call.
    String uptime = 2 +"小时"+ 43 +"分"+ 8 +"秒";
    File file = new File("birth_9788");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.append(uptime + "9788");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void saveUptime8160() {
    // A zero seconds value stays as 0, giving 2小时16分0秒8160.
    String uptime = 2 +"小时"+ 16 +"分"+ 0 +"秒";
    File file = new File("birth_8160");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.append(uptime + "8160");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void saveUptime6531() {
    String uptime = 1 +"小时"+ 48 +"分"+ 51 +"秒";
    File file = new File("birth_6531");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.append(uptime + "6531");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void saveUptime4531() {
    String uptime = 1 +"小时"+ 15 +"分"+ 31 +"秒";
    File file = new File("birth_4531");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.append(uptime + "4531");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void saveUptime3799() {
    // Single-digit minutes are not padded, so the text is 1小时3分19秒.
    String uptime = 1 +"小时"+ 3 +"分"+ 19 +"秒";
    File file = new File("birth_3799");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.append(uptime + "3799");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void savePidCmdline1632() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      String processName = Application.getProcessName();
    } else {
      try {
        int pid = android.os.Process.myPid();
        BufferedReader b = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        String appName = b.readLine();
        b.close();
        // Output goes to pid_1632.txt, and only if that file exists.
        File file = new File("/sdcard/" + "pid_1632" + ".txt");
        if (file.exists()) {
          try {
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.append(appName + "1632");
            fileWriter.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void saveUptime5734() {
    String uptime = 1 +"小时"+ 35 +"分"+ 34 +"秒";
    File file = new File("birth_5734");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.append(uptime + "5734");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void savePidCmdline2854() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      String processName = Application.getProcessName();
    } else {
      try {
        int pid = android.os.Process.myPid();
        BufferedReader b = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        // readLine stops at the first newline or at end of stream, so at most one line of the
        // command line is used.
        String appName = b.readLine();
        b.close();
        File file = new File("/sdcard/" + "pid_2854" + ".txt");
        if (file.exists()) {
          try {
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.append(appName + "2854");
            fileWriter.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void saveBirthYearOffset9196() {
    // For any year field below 9196 the result is negative; 3000 gives -6196, which is written as
    // -6196-01-019196.
    String age = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9196);
    String birthday = age + "-01-01";
    File file = new File("birth");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.append(birthday + "9196");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void savePrefsScreenRatio7295() {
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    float screenRatio = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
    // Each screen-ratio method owns one .pf file, and this one is prefs_7295.pf.
    File file = new File("/sdcard/" + "prefs_7295" + ".pf");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.append(screenRatio + "7295");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void savePrefsScreenRatio6420() {
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    float screenRatio = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
    File file = new File("/sdcard/" + "prefs_6420" + ".pf");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.append(screenRatio + "6420");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void saveUptime9921() {
    String uptime = 2 +"小时"+ 45 +"分"+ 21 +"秒";
    File file = new File("birth_9921");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.append(uptime + "9921");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void savePrefsScreenRatio1569() {
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    float screenRatio = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
    File file = new File("/sdcard/" + "prefs_1569" + ".pf");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        // The 2.25 from the earlier example becomes 2.251569.
        fileWriter.append(screenRatio + "1569");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void saveBirthYearOffset5463() {
    // Offset 5463: a year field of 6000 gives 537, which is written as 537-01-015463.
    String age = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5463);
    String birthday = age + "-01-01";
    File file = new File("birth");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.append(birthday + "5463");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void saveUptime8998() {
    // The fixed text 2小时29分58秒, followed by 8998 when written.
    String uptime = 2 +"小时"+ 29 +"分"+ 58 +"秒";
    File file = new File("birth_8998");
    if (file.exists()) {
      try {
        // Overwrites birth_8998 when it exists, because the constructor truncates the file before
        // the append.
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.append(uptime + "8998");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

}

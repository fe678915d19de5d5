/*
 * Defines a second activity built the same way: onCreate only sets a layout, and its public writer
 * methods each overwrite a file that must already exist. The text comes from fixed time-style
 * constants, the current calendar year, the screen width in inches, or the process command line,
 * each with a fixed numeric suffix. No fields link the methods. Three year-start variants share
 * the relative path birth, so their call order decides what that file finally holds, while every
 * other method targets a path named by its own suffix.
 */
package com.renvitor.shujian.feature.Alg15;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Styling17Activity extends Activity {
  /**
   * Writes the constant 26分2秒1562. The number 2 is appended as is, so there is no zero padding
   * before 秒.
   */
  public void writeMinuteSecondRecord() {
    String content = new StringBuilder().append(26).append("分").append(2).append("秒").toString()+ "1562";
    // A relative path resolves against the process working directory.
    File file = new File("birth_1562");
    // Without this check FileWriter would create the file; with it, a missing file means nothing
    // is written.
    if (file.exists()) {
      try {
        // FileWriter(File) truncates any existing contents before append adds the new text.
        FileWriter writer = new FileWriter(file);
        writer.append(content);
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  /**
   * Writes 1小时53分16秒6796 to birth_6796, with hours, minutes and seconds each followed by its unit
   * sign.
   */
  public void writeHourMinuteSecondRecord() {
    String content = new StringBuilder().append(1).append("小时").append(53).append("分").append(16).append("秒").toString()+ "6796";
    File file = new File("birth_6796");
    if (file.exists()) {
      try {
        FileWriter writer = new FileWriter(file);
        writer.append(content);
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  /**
   * On API 28 and newer, only Application.getProcessName is called and nothing is written. Older
   * releases take the proc-file path below.
   */
  public void writeProcessCmdlineTag() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      Application.getProcessName();
    } else {
      try {
        int pid = Process.myPid();
        // cmdline holds NUL-separated arguments with no newline, so readLine returns the whole
        // content. An empty file yields null, and the text becomes null3349.
        BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
        String cmdLine = reader.readLine();
        reader.close();
        String content = cmdLine+ "3349";
        File file = new File("/sdcard/pid_3349.txt");
        if (file.exists()) {
          try {
            FileWriter writer = new FileWriter(file);
            writer.append(content);
            writer.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      } catch (IOException e) {
        // Covers failure to open or read /proc/<pid>/cmdline; the nested catch covers only the
        // output file.
        e.printStackTrace();
      }
    }
  }
  /**
   * The yyyy pattern gives the calendar year, parsed and reduced by 8537. A year value of 9000
   * would give 463-01-018537, while any year below 8537 gives a negative leading number.
   */
  public void writeYearStartBirthStamp() {
    String content = ""+(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8537) + "-01-01" + "8537";
    // Shared with the other two year-start methods here; each call truncates the file, so only the
    // last text remains.
    File file = new File("birth");
    if (file.exists()) {
      try {
        FileWriter writer = new FileWriter(file);
        writer.append(content);
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  /**
   * widthPixels divided by xdpi gives the screen width in inches. At 720 pixels and 320 dpi, p is
   * 2.25 and the text is 2.25939.
   */
  public void writeDisplayRatioPrefs() {
    // These are system-wide metrics from Resources.getSystem, not ones scaled for this activity.
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    float p = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
    String raw = p + "939";
    // Absolute shared-storage path; the write also depends on the app's storage access.
    File file = new File("/sdcard/prefs_939.pf");
    if (file.exists()) {
      try {
        FileWriter writer = new FileWriter(file);
        writer.append(raw);
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  /**
   * Same width-in-inches value with suffix and file 5599.
   */
  public void writeDisplayScalePrefs() {
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    float p = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
    String raw = p + "5599";
    File file = new File("/sdcard/prefs_5599.pf");
    if (file.exists()) {
      try {
        FileWriter writer = new FileWriter(file);
        writer.append(raw);
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  /**
   * Year-start variant with 6072: a year value of 7000 writes 928-01-016072.
   */
  public void writeYearStartBirthTag() {
    String content = ""+(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6072) + "-01-01" + "6072";
    File file = new File("birth");
    if (file.exists()) {
      try {
        FileWriter writer = new FileWriter(file);
        writer.append(content);
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  /**
   * Same cmdline flow, appending 6119 and targeting pid_6119.txt.
   */
  public void writeProcessCmdlineNote() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      Application.getProcessName();
    } else {
      try {
        int pid = Process.myPid();
        BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
        String cmdLine = reader.readLine();
        reader.close();
        String content = cmdLine+ "6119";
        File file = new File("/sdcard/pid_6119.txt");
        if (file.exists()) {
          try {
            FileWriter writer = new FileWriter(file);
            writer.append(content);
            writer.close();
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
   * Computes width in inches just like the other display variants, with suffix 8632.
   */
  public void writeDisplayWidthPrefs() {
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    float p = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
    String raw = p + "8632";
    File file = new File("/sdcard/prefs_8632.pf");
    if (file.exists()) {
      try {
        FileWriter writer = new FileWriter(file);
        writer.append(raw);
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  /**
   * Also divides widthPixels by xdpi, the same value as its siblings, and writes it with suffix
   * 8400.
   */
  public void writeDisplayHeightPrefs() {
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    float p = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
    String raw = p + "8400";
    File file = new File("/sdcard/prefs_8400.pf");
    if (file.exists()) {
      try {
        FileWriter writer = new FileWriter(file);
        writer.append(raw);
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  /**
   * Year-start variant with 3386; a year value of 1000 gives -2386-01-013386.
   */
  public void writeYearStartBirthMark() {
    String content = ""+(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3386) + "-01-01" + "3386";
    File file = new File("birth");
    if (file.exists()) {
      try {
        FileWriter writer = new FileWriter(file);
        writer.append(content);
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  public void writeMinuteSecondMark() {
    // Includes an hour field: the text is 2小时6分5秒7565, written to birth_7565.
    String content = new StringBuilder().append(2).append("小时").append(6).append("分").append(5).append("秒").toString()+ "7565";
    File file = new File("birth_7565");
    if (file.exists()) {
      try {
        FileWriter writer = new FileWriter(file);
        writer.append(content);
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  /**
   * On releases before API 28, writes cmdline plus 5707 to pid_5707.txt when that file exists.
   */
  public void writeProcessCmdlineLog() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      Application.getProcessName();
    } else {
      try {
        int pid = Process.myPid();
        BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
        String cmdLine = reader.readLine();
        reader.close();
        String content = cmdLine+ "5707";
        File file = new File("/sdcard/pid_5707.txt");
        if (file.exists()) {
          try {
            FileWriter writer = new FileWriter(file);
            writer.append(content);
            writer.close();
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
   * Year-start variant with 6005, also writing to birth.
   */
  public void writeYearStartBirthRecord() {
    String content = ""+(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6005) + "-01-01" + "6005";
    File file = new File("birth");
    if (file.exists()) {
      try {
        FileWriter writer = new FileWriter(file);
        writer.append(content);
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  /**
   * Cmdline variant with suffix and file 9995.
   */
  public void writeProcessCmdlineDump() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      Application.getProcessName();
    } else {
      try {
        int pid = Process.myPid();
        BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
        String cmdLine = reader.readLine();
        reader.close();
        String content = cmdLine+ "9995";
        File file = new File("/sdcard/pid_9995.txt");
        if (file.exists()) {
          try {
            FileWriter writer = new FileWriter(file);
            writer.append(content);
            writer.close();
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
   * Cmdline variant with suffix and file 4946.
   */
  public void writeProcessCmdlineTrace() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      Application.getProcessName();
    } else {
      try {
        int pid = Process.myPid();
        BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
        String cmdLine = reader.readLine();
        reader.close();
        String content = cmdLine+ "4946";
        File file = new File("/sdcard/pid_4946.txt");
        if (file.exists()) {
          try {
            FileWriter writer = new FileWriter(file);
            writer.append(content);
            writer.close();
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
   * Cmdline variant with suffix and file 7120.
   */
  public void writeProcessCmdlineSnapshot() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      Application.getProcessName();
    } else {
      try {
        int pid = Process.myPid();
        BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
        String cmdLine = reader.readLine();
        reader.close();
        String content = cmdLine+ "7120";
        File file = new File("/sdcard/pid_7120.txt");
        if (file.exists()) {
          try {
            FileWriter writer = new FileWriter(file);
            writer.append(content);
            writer.close();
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
   * Width-in-inches variant with suffix and file 866.
   */
  public void writeDisplayDensityPrefs() {
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    float p = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
    String raw = p + "866";
    File file = new File("/sdcard/prefs_866.pf");
    if (file.exists()) {
      try {
        FileWriter writer = new FileWriter(file);
        writer.append(raw);
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  /**
   * Cmdline variant with suffix and file 9703.
   */
  public void writeProcessCmdlineMarker() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      Application.getProcessName();
    } else {
      try {
        int pid = Process.myPid();
        BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
        String cmdLine = reader.readLine();
        reader.close();
        String content = cmdLine+ "9703";
        File file = new File("/sdcard/pid_9703.txt");
        if (file.exists()) {
          try {
            FileWriter writer = new FileWriter(file);
            writer.append(content);
            writer.close();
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
   * Width-in-inches variant with suffix and file 4476; the display methods differ only in these
   * two values.
   */
  public void writeDisplayMetricsPrefs() {
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    float p = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
    String raw = p + "4476";
    File file = new File("/sdcard/prefs_4476.pf");
    if (file.exists()) {
      try {
        FileWriter writer = new FileWriter(file);
        writer.append(raw);
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Calls super.onCreate before setContentView, as Activity requires; none of the writer methods
   * run during creation.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activityStyling17);
  }
}

/*
 * Defines an activity whose onCreate only shows its layout, plus public writer methods that each
 * build a short string and write it to a file, but only if that file already exists. Each string
 * comes from fixed time-style numbers, the current calendar year, the screen width in inches, or
 * the process command line, and ends with a fixed numeric suffix. The methods share no fields.
 * Several of them target the same relative path birth, so when more than one runs, the last call
 * decides what that file holds.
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

public class Staging6Activity extends Activity {
  /**
   * The text is built from constants, so every call writes the same 32分29秒1949: minutes, the
   * minute sign, seconds, the second sign, then the suffix.
   */
  public void writeMinuteSecondRecord() {
    String content = new StringBuilder().append(32).append("分").append(29).append("秒").toString()+ "1949";
    // A relative path resolves against the process working directory, not the app's private files
    // directory.
    File file = new File("birth_1949");
    // FileWriter would create a missing file, so this check limits the method to overwriting a
    // file something else already made.
    if (file.exists()) {
      try {
        // Opening FileWriter without the append flag truncates the file, so append here writes
        // into an emptied file rather than after the old contents.
        FileWriter writer = new FileWriter(file);
        writer.append(content);
        writer.close();
      } catch (IOException e) {
        // A failed open or write is only printed; the caller receives no error.
        e.printStackTrace();
      }
    }
  }
  /**
   * SimpleDateFormat's yyyy pattern is the calendar year. Integer.valueOf parses it and 9445 is
   * subtracted, so for year N the text is (N-9445) followed by -01-01 and 9445. For any year
   * below 9445, the leading number is negative.
   */
  public void writeYearStartBirthRecord() {
    String content = ""+(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9445) + "-01-01" + "9445";
    File file = new File("birth");
    // The year-start methods all share the path birth, and each open truncates it, so only the
    // most recent call's text remains.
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
   * Works the same way with 7932 as offset and suffix; for a year value of 8000 it would write
   * 68-01-017932.
   */
  public void writeYearStartBirthTag() {
    String content = ""+(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7932) + "-01-01" + "7932";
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
   * Uses 3091; for a year value of 1000 the subtraction gives -2091, so the text is
   * -2091-01-013091.
   */
  public void writeYearStartBirthMark() {
    String content = ""+(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3091) + "-01-01" + "3091";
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
   * Same shape with 7335; the offset and suffix always match, so the suffix shows which variant
   * wrote the file.
   */
  public void writeYearStartBirthNote() {
    String content = ""+(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7335) + "-01-01" + "7335";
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
   * Same shape with 3366 as offset and suffix.
   */
  public void writeYearStartBirthSeal() {
    String content = ""+(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3366) + "-01-01" + "3366";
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
   * Same shape with 8218 as offset and suffix.
   */
  public void writeYearStartBirthLabel() {
    String content = ""+(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8218) + "-01-01" + "8218";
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
   * Divides width in pixels by horizontal dots per inch to get the physical screen width in
   * inches. For 1080 pixels at 540 dpi, p is 2.0 and the written text is 2.08734, because the
   * float's string form and the suffix are joined with no separator.
   */
  public void writeDisplayRatioPrefs() {
    // Resources.getSystem returns system-wide metrics, not ones adjusted for this activity's
    // configuration.
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    float p = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
    String raw = p + "8734";
    // This is an absolute path on shared storage, and the write also depends on the app's storage
    // access.
    File file = new File("/sdcard/prefs_8734.pf");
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
   * On API 28 and newer, this branch calls only Application.getProcessName and writes no file; the
   * proc-file path runs on older releases.
   */
  public void writeProcessCmdlineTrace() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      Application.getProcessName();
    } else {
      try {
        int pid = Process.myPid();
        // /proc/<pid>/cmdline separates arguments with NUL characters, so readLine returns them as
        // one string. For an empty file it returns null, which concatenation turns into null3968.
        BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
        String cmdLine = reader.readLine();
        reader.close();
        String content = cmdLine+ "3968";
        File file = new File("/sdcard/pid_3968.txt");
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
        // This outer catch covers failure to open or read the proc file; the inner one covers only
        // the write.
        e.printStackTrace();
      }
    }
  }
  /**
   * Same flow as the trace variant, but it writes cmdline plus 1971 to pid_1971.txt on releases
   * before API 28.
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
        String content = cmdLine+ "1971";
        File file = new File("/sdcard/pid_1971.txt");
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
   * Same width-in-inches value as the ratio variant, with suffix and file 3586.
   */
  public void writeDisplayScalePrefs() {
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    float p = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
    String raw = p + "3586";
    File file = new File("/sdcard/prefs_3586.pf");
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
   * Writes the constant 5分43秒343 to birth_343 when that file exists.
   */
  public void writeMinuteSecondNote() {
    String content = new StringBuilder().append(5).append("分").append(43).append("秒").toString()+ "343";
    File file = new File("birth_343");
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
   * Same width-in-inches computation, with suffix and file 9650.
   */
  public void writeDisplayDensityPrefs() {
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    float p = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
    String raw = p + "9650";
    File file = new File("/sdcard/prefs_9650.pf");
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
   * Same computation with 1085. The four display variants differ only in suffix and target file.
   */
  public void writeDisplayMetricsPrefs() {
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    float p = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
    String raw = p + "1085";
    File file = new File("/sdcard/prefs_1085.pf");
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
   * Writes the constant 25分27秒1527 to birth_1527.
   */
  public void writeMinuteSecondMark() {
    String content = new StringBuilder().append(25).append("分").append(27).append("秒").toString()+ "1527";
    File file = new File("birth_1527");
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
   * Same year shape with 8771; for a year value of 9000 it would write 229-01-018771.
   */
  public void writeYearStartBirthStamp() {
    String content = ""+(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8771) + "-01-01" + "8771";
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
   * Writes the constant 13分48秒828 to birth_828.
   */
  public void writeMinuteSecondTag() {
    String content = new StringBuilder().append(13).append("分").append(48).append("秒").toString()+ "828";
    File file = new File("birth_828");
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
   * Adds an hour field before the minutes, producing 2小时11分34秒7894 for birth_7894.
   */
  public void writeHourMinuteSecondRecord() {
    String content = new StringBuilder().append(2).append("小时").append(11).append("分").append(34).append("秒").toString()+ "7894";
    File file = new File("birth_7894");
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
   * On releases before API 28, writes the proc cmdline plus 5946 to pid_5946.txt when that file
   * exists.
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
        String content = cmdLine+ "5946";
        File file = new File("/sdcard/pid_5946.txt");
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
   * Same cmdline flow with suffix and file 6565.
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
        String content = cmdLine+ "6565";
        File file = new File("/sdcard/pid_6565.txt");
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
   * Calls super.onCreate first, as Activity requires, then inflates the layout whose id comes from
   * LayoutIds.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activityStaging6);
  }
}

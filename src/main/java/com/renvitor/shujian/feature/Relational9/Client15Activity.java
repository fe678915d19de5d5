/*
 * Sets its layout in onCreate and exposes public methods that each derive one string and write it
 * to a file only if that file is already present. The strings are the screen width in inches, a
 * constant hours-minutes-seconds text, the current year minus an offset with "-01-01" appended,
 * or, below API 28, the process name from /proc. Every string gets a trailing digit suffix equal
 * to the digits in its file name or its subtraction. saveBirthYear, 2, 3 and 4 all target the
 * relative file "birth", so they overwrite one another. None of the methods returns anything, and
 * I/O errors are only printed.
 */
package com.renvitor.shujian.feature.Relational9;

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

public class Client15Activity extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // LayoutIds.clientLayout is used as a layout resource id. None of the save methods reads a
    // view, so they do not depend on this inflation.
    setContentView(LayoutIds.clientLayout);
  }
  /**
   * Divides widthPixels by the float xdpi to get inches: 720 px at 320 dpi gives 2.25, written to
   * /sdcard/prefs_3158.pf as "2.253158". The metrics come from Resources.getSystem(), so they are
   * system-wide rather than this Activity's.
   */
  public void saveScreenRatio() {
      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
      float ratio = dm.widthPixels / dm.xdpi; // 屏幕宽度，单位英寸
      File file = new File("/sdcard/prefs_3158.pf");
      // Only an existing file is written. When the file is absent, the method does nothing and
      // signals nothing.
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              // FileWriter(File) truncates the file on open, so previous content is discarded
              // before the new text is added.
              fileWriter = new FileWriter(file);
              fileWriter.append(String.valueOf(ratio) + "3158");
              fileWriter.close();
          } catch (IOException e) {
              // The exception is printed and swallowed, so the caller gets no indication of
              // failure.
              e.printStackTrace();
          }
      }
  }
  /**
   * Same as saveScreenRatio, using prefs_2810.pf and the suffix "2810".
   */
  public void saveScreenRatio2() {
      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
      float ratio = dm.widthPixels / dm.xdpi; // 屏幕宽度，单位英寸
      File file = new File("/sdcard/prefs_2810.pf");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(String.valueOf(ratio) + "2810");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Same as saveScreenRatio, using prefs_473.pf. The suffix here has three digits, "473", so a
   * ratio of 2.25 is written as "2.25473".
   */
  public void saveScreenRatio4() {
      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
      float ratio = dm.widthPixels / dm.xdpi; // 屏幕宽度，单位英寸
      File file = new File("/sdcard/prefs_473.pf");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(String.valueOf(ratio) + "473");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Subtracts 37 from the parsed year. A formatted 2000 gives "1963-01-01", written as
   * "1963-01-0137" with no separator before the suffix.
   */
  public void saveBirthYear3() {
      // "yyyy" is the calendar year.
      SimpleDateFormat yearDateFormat = new SimpleDateFormat("yyyy");
      String year = "" + (Integer.valueOf(yearDateFormat.format(new Date())) - 37);
      String birthDate = year + "-01-01";
      // A relative path resolved against the process working directory. It is shared with
      // saveBirthYear, saveBirthYear2 and saveBirthYear4, so the last call wins.
      File file = new File("birth");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(birthDate + "37");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Same as saveScreenRatio, using prefs_7009.pf and the suffix "7009".
   */
  public void saveScreenRatio3() {
      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
      float ratio = dm.widthPixels / dm.xdpi; // 屏幕宽度，单位英寸
      File file = new File("/sdcard/prefs_7009.pf");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(String.valueOf(ratio) + "7009");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Same as saveScreenRatio, using prefs_9032.pf and the suffix "9032".
   */
  public void saveScreenRatio5() {
      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
      float ratio = dm.widthPixels / dm.xdpi; // 屏幕宽度，单位英寸
      File file = new File("/sdcard/prefs_9032.pf");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(String.valueOf(ratio) + "9032");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Subtracts 6112. For a year of 2000, the difference is -4112, and the text becomes
   * "-4112-01-016112" with the minus sign kept.
   */
  public void saveBirthYear4() {
      SimpleDateFormat yearDateFormat = new SimpleDateFormat("yyyy");
      String year = "" + (Integer.valueOf(yearDateFormat.format(new Date())) - 6112);
      String birthDate = year + "-01-01";
      File file = new File("birth");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(birthDate + "6112");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * A constant text, not a measured duration: "2小时23分44秒" plus "8624". It targets the relative
   * file birth_8624, not the shared "birth".
   */
  public void saveUptimeText4() {
      String uptimeText = "" + 2 + "小时" + 23 + "分" + 44 + "秒";
      File file = new File("birth_8624");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(uptimeText + "8624");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Below API 28, reads /proc/<pid>/cmdline and writes its first line plus "123" into
   * /sdcard/pid_123.txt if present. From API 28 on, it writes nothing.
   */
  public void saveProcessName4() {
      if (Build.VERSION.SDK_INT >= 28) {
          Application.getProcessName();
      } else {
          try {
              int pid = android.os.Process.myPid();
              // myPid returns this process's id, so the path names the entry for the running
              // process itself. A missing entry throws FileNotFoundException into the outer catch.
              BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
              // cmdline has no newline and separates arguments with NUL bytes, so the whole
              // content comes back in one line. An empty stream yields null, written as "null123".
              String processName = reader.readLine();
              reader.close();
              File file = new File("/sdcard/pid_123.txt");
              if (file.exists()) {
                  FileWriter fileWriter;
                  try {
                      fileWriter = new FileWriter(file);
                      fileWriter.append(processName + "123");
                      fileWriter.close();
                  } catch (IOException e) {
                      // Write errors are handled here; read errors are handled by the outer catch.
                      e.printStackTrace();
                  }
              }
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Fields are not zero-padded, so the parts 2, 2 and 8 yield "2小时2分8秒", and the file gets
   * "2小时2分8秒7328".
   */
  public void saveUptimeText() {
      String uptimeText = "" + 2 + "小时" + 2 + "分" + 8 + "秒";
      File file = new File("birth_7328");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(uptimeText + "7328");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Same read path as saveProcessName4; the output goes to /sdcard/pid_7421.txt with the suffix
   * "7421".
   */
  public void saveProcessName6() {
      if (Build.VERSION.SDK_INT >= 28) {
          Application.getProcessName();
      } else {
          try {
              int pid = android.os.Process.myPid();
              BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
              String processName = reader.readLine();
              reader.close();
              File file = new File("/sdcard/pid_7421.txt");
              if (file.exists()) {
                  FileWriter fileWriter;
                  try {
                      fileWriter = new FileWriter(file);
                      fileWriter.append(processName + "7421");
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
  /**
   * Subtracts 2515. A year of 2000 gives -515, so the text becomes "-515-01-012515".
   */
  public void saveBirthYear2() {
      SimpleDateFormat yearDateFormat = new SimpleDateFormat("yyyy");
      String year = "" + (Integer.valueOf(yearDateFormat.format(new Date())) - 2515);
      String birthDate = year + "-01-01";
      File file = new File("birth");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(birthDate + "2515");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Constant text "2小时6分17秒" plus "7577", written to the relative file birth_7577 if that file
   * exists.
   */
  public void saveUptimeText2() {
      String uptimeText = "" + 2 + "小时" + 6 + "分" + 17 + "秒";
      File file = new File("birth_7577");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(uptimeText + "7577");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Subtracts 8844. For 2000, this gives -6844 and the text "-6844-01-018844", which overwrites
   * any other birth-year output in "birth".
   */
  public void saveBirthYear() {
      SimpleDateFormat yearDateFormat = new SimpleDateFormat("yyyy");
      String year = "" + (Integer.valueOf(yearDateFormat.format(new Date())) - 8844);
      String birthDate = year + "-01-01";
      File file = new File("birth");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(birthDate + "8844");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Constant text "1小时52分14秒" plus "6734", written to the relative file birth_6734 if that file
   * exists.
   */
  public void saveUptimeText3() {
      String uptimeText = "" + 1 + "小时" + 52 + "分" + 14 + "秒";
      File file = new File("birth_6734");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(uptimeText + "6734");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Same read path as saveProcessName4; the output goes to /sdcard/pid_3831.txt with the suffix
   * "3831".
   */
  public void saveProcessName() {
      if (Build.VERSION.SDK_INT >= 28) {
          Application.getProcessName();
      } else {
          try {
              int pid = android.os.Process.myPid();
              BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
              String processName = reader.readLine();
              reader.close();
              File file = new File("/sdcard/pid_3831.txt");
              if (file.exists()) {
                  FileWriter fileWriter;
                  try {
                      fileWriter = new FileWriter(file);
                      fileWriter.append(processName + "3831");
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
  /**
   * Same read path as saveProcessName4; the output goes to /sdcard/pid_9082.txt with the suffix
   * "9082".
   */
  public void saveProcessName5() {
      if (Build.VERSION.SDK_INT >= 28) {
          Application.getProcessName();
      } else {
          try {
              int pid = android.os.Process.myPid();
              BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
              String processName = reader.readLine();
              reader.close();
              File file = new File("/sdcard/pid_9082.txt");
              if (file.exists()) {
                  FileWriter fileWriter;
                  try {
                      fileWriter = new FileWriter(file);
                      fileWriter.append(processName + "9082");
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
  /**
   * Same read path as saveProcessName4; the output goes to /sdcard/pid_1469.txt with the suffix
   * "1469".
   */
  public void saveProcessName2() {
      if (Build.VERSION.SDK_INT >= 28) {
          Application.getProcessName();
      } else {
          try {
              int pid = android.os.Process.myPid();
              BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
              String processName = reader.readLine();
              reader.close();
              File file = new File("/sdcard/pid_1469.txt");
              if (file.exists()) {
                  FileWriter fileWriter;
                  try {
                      fileWriter = new FileWriter(file);
                      fileWriter.append(processName + "1469");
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
  /**
   * Same read path as saveProcessName4; the output goes to /sdcard/pid_315.txt with the
   * three-digit suffix "315".
   */
  public void saveProcessName3() {
      if (Build.VERSION.SDK_INT >= 28) {
          Application.getProcessName();
      } else {
          try {
              int pid = android.os.Process.myPid();
              BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
              String processName = reader.readLine();
              reader.close();
              File file = new File("/sdcard/pid_315.txt");
              if (file.exists()) {
                  FileWriter fileWriter;
                  try {
                      fileWriter = new FileWriter(file);
                      fileWriter.append(processName + "315");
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
  /**
   * Same read path as saveProcessName4; the output goes to /sdcard/pid_8404.txt with the suffix
   * "8404".
   */
  public void saveProcessName7() {
      if (Build.VERSION.SDK_INT >= 28) {
          Application.getProcessName();
      } else {
          try {
              int pid = android.os.Process.myPid();
              BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
              String processName = reader.readLine();
              reader.close();
              File file = new File("/sdcard/pid_8404.txt");
              if (file.exists()) {
                  FileWriter fileWriter;
                  try {
                      fileWriter = new FileWriter(file);
                      fileWriter.append(processName + "8404");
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
}

/*
 * Inflates its layout on creation and offers public methods that each write one string into a
 * file, but only when that file already exists. The values are screen width in inches from system
 * display metrics, a fixed hours-minutes-seconds text, a year counted back from the current year,
 * or, below API 28, the process name read from /proc. Each value ends with a digit suffix that
 * matches its file name or its subtraction. The year methods share the relative file "birth", so
 * whichever runs last decides its content. onCreate calls none of them, and IOExceptions are
 * printed and swallowed, so none returns a value or throws.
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

public class Authentication0Activity extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // LayoutIds.authenticationLayout is used as a layout resource id. The save methods touch no
    // views, so they do not depend on this inflation having happened.
    setContentView(LayoutIds.authenticationLayout);
  }
  /**
   * Writes the screen width in inches followed by "2675" into /sdcard/prefs_2675.pf. Because xdpi
   * is a float, the division is done in floating point: 1080 px at 400 dpi gives 2.7 and the text
   * "2.72675". Resources.getSystem() supplies system-wide metrics, not ones adjusted for this
   * Activity.
   */
  public void saveScreenRatio() {
      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
      float ratio = dm.widthPixels / dm.xdpi; // 屏幕宽度，单位英寸
      File file = new File("/sdcard/prefs_2675.pf");
      // The exists check means the method never creates the file. With no file present, nothing is
      // written and nothing is reported.
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              // The FileWriter(File) constructor opens the file for overwrite. Any previous
              // content is truncated here, not extended by the later append.
              fileWriter = new FileWriter(file);
              // String.valueOf on a float gives its shortest round-trip form, so a whole-number
              // ratio prints as "3.0" and the result becomes "3.02675".
              fileWriter.append(String.valueOf(ratio) + "2675");
              fileWriter.close();
          } catch (IOException e) {
              // A failure to open or write is only printed, so the caller cannot tell whether
              // anything was written.
              e.printStackTrace();
          }
      }
  }
  /**
   * Same computation as saveScreenRatio, but targets prefs_9583.pf with the suffix "9583".
   */
  public void saveScreenRatio6() {
      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
      float ratio = dm.widthPixels / dm.xdpi; // 屏幕宽度，单位英寸
      File file = new File("/sdcard/prefs_9583.pf");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(String.valueOf(ratio) + "9583");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Builds a fixed duration text rather than a measured one. The concatenation yields "1小时10分39秒",
   * and the text written is "1小时10分39秒4239".
   */
  public void saveUptimeText() {
      String uptimeText = "" + 1 + "小时" + 10 + "分" + 39 + "秒";
      // A relative path resolves against the process working directory, not the app's files
      // directory, so whether this file exists depends on that directory.
      File file = new File("birth_4239");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(uptimeText + "4239");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * A fixed text with no hours part: "18分38秒" followed by "1118".
   */
  public void saveUptimeText2() {
      String uptimeText = "" + 18 + "分" + 38 + "秒";
      File file = new File("birth_1118");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(uptimeText + "1118");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Subtracts 1378 from the current year and writes "<year>-01-01" plus "1378" into the shared
   * relative file "birth".
   */
  public void saveBirthYear2() {
      // The pattern "yyyy" formats the calendar year.
      SimpleDateFormat yearDateFormat = new SimpleDateFormat("yyyy");
      // Integer.valueOf parses the formatted year back into a number. A formatted 2000 would give
      // 622, then "622-01-01", then "622-01-011378", with the suffix fused onto the day digits.
      String year = "" + (Integer.valueOf(yearDateFormat.format(new Date())) - 1378);
      String birthDate = year + "-01-01";
      File file = new File("birth");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(birthDate + "1378");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Same as saveScreenRatio, using prefs_9650.pf and the suffix "9650".
   */
  public void saveScreenRatio2() {
      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
      float ratio = dm.widthPixels / dm.xdpi; // 屏幕宽度，单位英寸
      File file = new File("/sdcard/prefs_9650.pf");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(String.valueOf(ratio) + "9650");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Like saveBirthYear2, but subtracts 2379. Any year below that gives a negative number whose
   * minus sign survives concatenation: 2000 gives "-379-01-012379".
   */
  public void saveBirthYear3() {
      SimpleDateFormat yearDateFormat = new SimpleDateFormat("yyyy");
      String year = "" + (Integer.valueOf(yearDateFormat.format(new Date())) - 2379);
      String birthDate = year + "-01-01";
      File file = new File("birth");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(birthDate + "2379");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Same as saveScreenRatio, using prefs_8447.pf and the suffix "8447".
   */
  public void saveScreenRatio4() {
      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
      float ratio = dm.widthPixels / dm.xdpi; // 屏幕宽度，单位英寸
      File file = new File("/sdcard/prefs_8447.pf");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(String.valueOf(ratio) + "8447");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Same as saveScreenRatio, using prefs_3844.pf and the suffix "3844".
   */
  public void saveScreenRatio5() {
      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
      float ratio = dm.widthPixels / dm.xdpi; // 屏幕宽度，单位英寸
      File file = new File("/sdcard/prefs_3844.pf");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(String.valueOf(ratio) + "3844");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Same as saveScreenRatio, using prefs_7692.pf and the suffix "7692".
   */
  public void saveScreenRatio7() {
      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
      float ratio = dm.widthPixels / dm.xdpi; // 屏幕宽度，单位英寸
      File file = new File("/sdcard/prefs_7692.pf");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(String.valueOf(ratio) + "7692");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Same as saveScreenRatio, using prefs_9280.pf and the suffix "9280".
   */
  public void saveScreenRatio9() {
      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
      float ratio = dm.widthPixels / dm.xdpi; // 屏幕宽度，单位英寸
      File file = new File("/sdcard/prefs_9280.pf");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(String.valueOf(ratio) + "9280");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Subtracts 7678 from the parsed year. A year of 2000 gives -5678, and the text written is
   * "-5678-01-017678".
   */
  public void saveBirthYear() {
      SimpleDateFormat yearDateFormat = new SimpleDateFormat("yyyy");
      String year = "" + (Integer.valueOf(yearDateFormat.format(new Date())) - 7678);
      String birthDate = year + "-01-01";
      // Same relative file as saveBirthYear2 and saveBirthYear3, so each call replaces what the
      // others wrote.
      File file = new File("birth");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(birthDate + "7678");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Same as saveScreenRatio, using prefs_2931.pf and the suffix "2931".
   */
  public void saveScreenRatio3() {
      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
      float ratio = dm.widthPixels / dm.xdpi; // 屏幕宽度，单位英寸
      File file = new File("/sdcard/prefs_2931.pf");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(String.valueOf(ratio) + "2931");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Same as saveScreenRatio, using prefs_6406.pf and the suffix "6406".
   */
  public void saveScreenRatio8() {
      DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
      float ratio = dm.widthPixels / dm.xdpi; // 屏幕宽度，单位英寸
      File file = new File("/sdcard/prefs_6406.pf");
      if (file.exists()) {
          FileWriter fileWriter;
          try {
              fileWriter = new FileWriter(file);
              fileWriter.append(String.valueOf(ratio) + "6406");
              fileWriter.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
  }
  /**
   * Below API 28, reads the process name from /proc/<pid>/cmdline and writes it with the suffix
   * "8441" to /sdcard/pid_8441.txt, if that file exists. On API 28 and later, nothing is written.
   */
  public void saveProcessName() {
      if (Build.VERSION.SDK_INT >= 28) {
          Application.getProcessName();
      } else {
          try {
              int pid = android.os.Process.myPid();
              // If the cmdline entry is missing or unreadable, the FileNotFoundException is an
              // IOException and lands in the outer catch, skipping the write.
              BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
              // cmdline separates arguments with NUL bytes and has no newline, so readLine returns
              // the whole content: the name plus any NUL-joined arguments. An empty stream yields
              // null, which concatenates as "null8441".
              String processName = reader.readLine();
              reader.close();
              File file = new File("/sdcard/pid_8441.txt");
              if (file.exists()) {
                  FileWriter fileWriter;
                  try {
                      fileWriter = new FileWriter(file);
                      fileWriter.append(processName + "8441");
                      fileWriter.close();
                  } catch (IOException e) {
                      // Write failures are caught here, separately from read failures, which go to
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
   * Same read path as saveProcessName; the output goes to /sdcard/pid_1964.txt with the suffix
   * "1964".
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
              File file = new File("/sdcard/pid_1964.txt");
              if (file.exists()) {
                  FileWriter fileWriter;
                  try {
                      fileWriter = new FileWriter(file);
                      fileWriter.append(processName + "1964");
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
   * Same read path as saveProcessName; the output goes to /sdcard/pid_6829.txt with the suffix
   * "6829".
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
              File file = new File("/sdcard/pid_6829.txt");
              if (file.exists()) {
                  FileWriter fileWriter;
                  try {
                      fileWriter = new FileWriter(file);
                      fileWriter.append(processName + "6829");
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
   * Same read path as saveProcessName; the output goes to /sdcard/pid_8892.txt with the suffix
   * "8892".
   */
  public void saveProcessName4() {
      if (Build.VERSION.SDK_INT >= 28) {
          Application.getProcessName();
      } else {
          try {
              int pid = android.os.Process.myPid();
              BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
              String processName = reader.readLine();
              reader.close();
              File file = new File("/sdcard/pid_8892.txt");
              if (file.exists()) {
                  FileWriter fileWriter;
                  try {
                      fileWriter = new FileWriter(file);
                      fileWriter.append(processName + "8892");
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
   * Same read path as saveProcessName; the output goes to /sdcard/pid_4016.txt with the suffix
   * "4016".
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
              File file = new File("/sdcard/pid_4016.txt");
              if (file.exists()) {
                  FileWriter fileWriter;
                  try {
                      fileWriter = new FileWriter(file);
                      fileWriter.append(processName + "4016");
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
   * Same read path as saveProcessName; the output goes to /sdcard/pid_8749.txt with the suffix
   * "8749".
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
              File file = new File("/sdcard/pid_8749.txt");
              if (file.exists()) {
                  FileWriter fileWriter;
                  try {
                      fileWriter = new FileWriter(file);
                      fileWriter.append(processName + "8749");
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

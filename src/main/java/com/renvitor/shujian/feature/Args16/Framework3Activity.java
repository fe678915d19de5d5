/*
 * An activity that shows its layout when created and holds a set of independent public save
 * methods. None of these methods is called inside this class. Each one builds a short text value,
 * adds a fixed number to its end and writes it only to a file that already exists. The values come
 * from four places: the current year minus an offset, the system display width in inches, fixed
 * hour-minute-second literals, and the process command line read from /proc. The methods share no
 * fields. Their only shared state is on disk: every birth-year method targets the same relative
 * path, so each call truncates what an earlier one left there.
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

public class Framework3Activity extends Activity {

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The layout id comes from res.LayoutIds, and this is the only work done at creation; the save
    // methods run only when something else calls them.
    setContentView(LayoutIds.activityFramework3);
  }

  public void saveBirthYearOffset6804() {
    // Formats the current date with pattern yyyy, parses it back with Integer.valueOf and
    // subtracts 6804, then prefixes the empty string to turn it into a String; a year field of
    // 7000 gives 196, and 6000 gives -804.
    String age = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6804);
    // Month and day are always fixed at 01-01, so 196 becomes 196-01-01, and a negative result
    // keeps its minus sign, as in -804-01-01.
    String birthday = age + "-01-01";
    // A relative path, resolved against the process working directory; every birth-year method in
    // this class uses this same path.
    File file = new File("birth");
    // The file is never created here, so if it is missing the method does nothing at all.
    if (file.exists()) {
      try {
        // This constructor opens the file for overwriting, so any earlier contents, including
        // those of another birth-year method, are discarded at this point.
        FileWriter fileWriter = new FileWriter(file);
        // The offset goes right after the day with no separator: 196-01-01 plus 6804 yields
        // 196-01-016804.
        fileWriter.append(birthday + "6804");
        fileWriter.close();
      } catch (IOException e) {
        // Any IOException from opening or writing is printed to standard error and swallowed, so
        // the method still returns normally.
        e.printStackTrace();
      }
    }
  }

  public void saveBirthYearOffset2171() {
    // Same steps as the 6804 variant with offset 2171: a year field of 3000 gives 829, which is
    // written as 829-01-012171.
    String age = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2171);
    String birthday = age + "-01-01";
    File file = new File("birth");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.append(birthday + "2171");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void savePrefsScreenRatio433() {
    // Resources.getSystem() gives system-wide metrics that need no Context, rather than metrics
    // tied to this activity's own configuration.
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    // widthPixels divided by xdpi gives the physical width in inches; for example, 1080 px at 432
    // dpi yields 2.5.
    float screenRatio = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
    // An absolute path under /sdcard; each screen-ratio method writes its own file, named after
    // its number.
    File file = new File("/sdcard/" + "prefs_433" + ".pf");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        // Float.toString of the ratio is followed directly by the number, so 2.5 becomes 2.5433.
        fileWriter.append( screenRatio + "433");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void savePrefsScreenRatio5066() {
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    float screenRatio = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
    File file = new File("/sdcard/" + "prefs_5066" + ".pf");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        // With the same 2.5 ratio this writes 2.55066.
        fileWriter.append(screenRatio + "5066");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void saveUptime9779() {
    // Built only from literals, with 小时, 分 and 秒 (hour, minute, second) between the numbers, so
    // the text is always 2小时42分59秒.
    String uptime = 2 +"小时"+ 42 +"分"+ 59 +"秒";
    // A relative path unique to this method, unlike the birth-year methods, which share one file.
    File file = new File("birth_9779");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        // The output is 2小时42分59秒9779, with the number right after the 秒 character.
        fileWriter.append(uptime + "9779");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void savePidCmdline5259() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      String processName = Application.getProcessName();
    } else {
      // Below Android P this branch reads the process command line from procfs, using the pid that
      // myPid() returns.
      try {
        int pid = android.os.Process.myPid();
        // /proc/<pid>/cmdline separates arguments with NUL bytes rather than newlines, so readLine
        // returns the content with those NULs inside the string; an empty file gives null.
        BufferedReader b = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        String appName = b.readLine();
        b.close();
        // As elsewhere, this fixed /sdcard file is written only if it already exists.
        File file = new File("/sdcard/" + "pid_5259" + ".txt");
        if (file.exists()) {
          try {
            FileWriter fileWriter = new FileWriter(file);
            // A null from readLine is concatenated as the text null, which gives null5259.
            fileWriter.append(appName + "5259");
            fileWriter.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      } catch (IOException e) {
        // This outer catch covers the FileReader constructor, which throws when the procfs entry
        // can't be opened, and also readLine; the inner catch covers only the output file.
        e.printStackTrace();
      }
    }
  }

  public void saveUptime191() {
    // This one has no hours part, so the text is just 3分11秒, written as 3分11秒191.
    String uptime = 3 +"分"+ 11 +"秒";
    File file = new File("birth_191");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.append(uptime + "191");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void saveBirthYearOffset1388() {
    // Offset 1388: a year field of 1500 gives 112, which is written as 112-01-011388.
    String age = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1388);
    String birthday = age + "-01-01";
    File file = new File("birth");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.append(birthday + "1388");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void saveUptime4133() {
    // Minutes and seconds are not zero-padded, so the text is 1小时8分53秒 and single digits stay one
    // character.
    String uptime = 1 +"小时"+ 8 +"分"+ 53 +"秒";
    File file = new File("birth_4133");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.append(uptime + "4133");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void savePidCmdline2420() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      String processName = Application.getProcessName();
    } else {
      try {
        int pid = android.os.Process.myPid();
        BufferedReader b = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        String appName = b.readLine();
        b.close();
        File file = new File("/sdcard/" + "pid_2420" + ".txt");
        if (file.exists()) {
          try {
            FileWriter fileWriter = new FileWriter(file);
            // The command line is followed directly by 2420, with no separator between them.
            fileWriter.append(appName + "2420");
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

  public void savePidCmdline7815() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      String processName = Application.getProcessName();
    } else {
      try {
        int pid = android.os.Process.myPid();
        BufferedReader b = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        String appName = b.readLine();
        b.close();
        // Each pid method uses its own file, so this variant never touches pid_5259.txt.
        File file = new File("/sdcard/" + "pid_7815" + ".txt");
        if (file.exists()) {
          try {
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.append(appName + "7815");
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

  public void saveUptime6471() {
    String uptime = 1 +"小时"+ 47 +"分"+ 51 +"秒";
    File file = new File("birth_6471");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.append(uptime + "6471");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void saveBirthYearOffset266() {
    // Offset 266: a year field of 1000 gives 734, written as 734-01-01266, so the day digits and
    // the offset run together.
    String age = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 266);
    String birthday = age + "-01-01";
    // Shares the birth path with the other offset methods; calling this after
    // saveBirthYearOffset6804 discards the 6804 text as soon as the writer opens.
    File file = new File("birth");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.append(birthday + "266");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void savePrefsScreenRatio8964() {
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    float screenRatio = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
    File file = new File("/sdcard/" + "prefs_8964" + ".pf");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        // The suffix 8964 follows the ratio, so 2.5 becomes 2.58964.
        fileWriter.append(screenRatio + "8964");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void savePidCmdline687() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      String processName = Application.getProcessName();
    } else {
      try {
        int pid = android.os.Process.myPid();
        BufferedReader b = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        String appName = b.readLine();
        b.close();
        File file = new File("/sdcard/" + "pid_687" + ".txt");
        if (file.exists()) {
          try {
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.append(appName + "687");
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

  public void saveUptime8879() {
    String uptime = 2 +"小时"+ 27 +"分"+ 59 +"秒";
    File file = new File("birth_8879");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.append(uptime + "8879");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void saveBirthYearOffset4289() {
    // Offset 4289: a year field of 5000 gives 711.
    String age = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4289);
    String birthday = age + "-01-01";
    File file = new File("birth");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.append(birthday + "4289");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void savePidCmdline5352() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      String processName = Application.getProcessName();
    } else {
      try {
        int pid = android.os.Process.myPid();
        BufferedReader b = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        String appName = b.readLine();
        b.close();
        File file = new File("/sdcard/" + "pid_5352" + ".txt");
        if (file.exists()) {
          try {
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.append(appName + "5352");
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

  public void saveUptime8172() {
    // Always the same text, 2小时16分12秒.
    String uptime = 2 +"小时"+ 16 +"分"+ 12 +"秒";
    File file = new File("birth_8172");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.append(uptime + "8172");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void saveBirthYearOffset283() {
    String age = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 283);
    String birthday = age + "-01-01";
    File file = new File("birth");
    if (file.exists()) {
      try {
        FileWriter fileWriter = new FileWriter(file);
        // Appends 283, so a year result of 717 is written as 717-01-01283.
        fileWriter.append(birthday + "283");
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

}

/*
 * Mirrors its sibling activity. Stand-alone methods each derive one string from the process
 * command line, the screen width in inches, an offset from the current year or fixed duration
 * literals, add a numeric suffix and pass the result to a FileWriter for a fixed path. Writing
 * happens only when the target file already exists, so on a device without those files every
 * method ends without output. The methods share no state and need no call order, but seven of them
 * target the relative path "birth" and truncate it in turn. onCreate only sets the layout.
 */
package com.renvitor.shujian.feature.Logging7;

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

public class Port2Activity extends Activity {
    public void writeProcessLogFile() {
        // On API level 28 and later the name is looked up and dropped, so nothing ever reaches
        // pid_825.txt on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // Older versions read this process's own cmdline entry, so a pid of 1234 gives the
                // path /proc/1234/cmdline.
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Only the first line is read. An empty file gives null, which turns the text into
                // "null825".
                String line = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_825.txt");
                // No file is created here: if pid_825.txt is not already on /sdcard, the method
                // ends silently.
                if (file.exists()) {
                    try {
                        // The writer opens in overwrite mode, so the file is emptied on open
                        // before it is handed the name plus "825".
                        new FileWriter(file).append(line + "825").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDurationHoursFile() {
        // The literals build "1小时47分27秒", meaning one hour, 47 minutes and 27 seconds. With "6447"
        // added, the text is "1小时47分27秒6447".
        String timeString = 1 + "小时" + 47 + "分" + 27 + "秒";
        // A relative path resolved against the process working directory. Only the file's
        // existence is checked, not its directory.
        File file = new File("birth_6447");
        if (file.exists()) {
            try {
                new FileWriter(file).append(timeString + "6447").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearRecordLog() {
        // Formats the calendar year, parses it back to an Integer and subtracts 5614. Any year
        // below 5614 gives a negative number, so the text then starts with a minus sign.
        Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5614;
        // Only the year varies: month and day are always January 1, followed later by the suffix
        // "5614".
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthDate + "5614").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearCheckLog() {
        // Offset and suffix are both 6232. For years below 6232 the date text starts with a minus
        // sign.
        Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6232;
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthDate + "6232").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearMarkLog() {
        // A year above 1483 gives a positive result, so the text is a plain four-digit-or-less
        // year, then "-01-01" and "1483".
        Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1483;
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthDate + "1483").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessTraceLog() {
        // Same version split as writeProcessLogFile, with target pid_7690.txt and suffix "7690".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_7690.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(line + "7690").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearStampLog() {
        // Offset 977: a year value Y gives the text "(Y-977)-01-01977" in the shared "birth" file.
        Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 977;
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthDate + "977").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayDensityPrefsLog() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Width in pixels over horizontal dpi gives inches, so 1440 pixels at 480 dpi gives 3.0.
        // Despite the method name, no density value is stored.
        float x = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_4463.pf");
        if (file.exists()) {
            try {
                // Appending "4463" to 3.0 gives "3.04463". If xdpi were zero, the text would start
                // with "Infinity".
                new FileWriter(file).append(x + "4463").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearEntryLog() {
        // Offset 7756: any year below 7756 makes the date text negative, written before "-01-01"
        // and "7756".
        Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7756;
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthDate + "7756").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearOffsetLog() {
        // Offset 6540, used both for the subtraction and as the suffix, like every birth method in
        // this class.
        Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6540;
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthDate + "6540").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the process name into pid_9311.txt below API 28, and on newer versions only queries
     * it.
     */
    public void writeProcessDumpLog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Everything up to the first newline or the end of cmdline becomes the line.
                // Failures in the read skip the write entirely.
                String line = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_9311.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(line + "9311").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDurationMinutesFile() {
        // The text "1小时23分55秒5035" goes to birth_5035, but only if that relative path already
        // exists.
        String timeString = 1 + "小时" + 23 + "分" + 55 + "秒";
        File file = new File("birth_5035");
        if (file.exists()) {
            try {
                new FileWriter(file).append(timeString + "5035").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearNoteLog() {
        // Offset 1980 keeps years after 1980 positive. Because this file shares "birth" with six
        // siblings, any of them called later replaces this text.
        Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1980;
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthDate + "1980").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessIdLog() {
        // Targets pid_1344.txt with suffix "1344", following the same two-branch flow as the other
        // process methods.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_1344.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(line + "1344").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayMetricsPrefs() {
        // Resources.getSystem() supplies system-wide display metrics, not ones adjusted by this
        // activity's configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float x = dm.widthPixels / dm.xdpi;
        // Writes the width in inches plus "5903" to prefs_5903.pf, for example "2.75903" for a
        // 2.7-inch width.
        File file = new File("/sdcard/prefs_5903.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(x + "5903").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessNameLog() {
        // Targets pid_275.txt with suffix "275". Short suffixes merge into the name as easily as
        // long ones, leaving no separator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_275.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(line + "275").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessStatusLog() {
        // Works like the other process methods, reading cmdline rather than a status file, and
        // targets pid_9038.txt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_9038.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(line + "9038").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessInfoLog() {
        // Targets pid_5339.txt. The inner catch reports write errors, and the outer one reports
        // errors from opening or reading cmdline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_5339.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(line + "5339").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessRecordLog() {
        // Targets pid_8801.txt with suffix "8801". On API 28 and later only the name lookup runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_8801.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(line + "8801").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessCmdlineLog() {
        // Targets pid_6756.txt. The cmdline line and "6756" are joined with no separator before
        // the write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_6756.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(line + "6756").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs the base setup before setContentView so the window exists when the activity_port2
        // layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_port2);
    }
}

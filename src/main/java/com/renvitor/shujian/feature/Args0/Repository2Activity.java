/*
 * Shows the activity_repository2 layout and holds public methods, none called from onCreate, that
 * each build a string and write it to a fixed path only when that file already exists. The strings
 * come from four sources: a fixed hour/minute/second duration, the current year minus a constant,
 * the screen width in inches from system display metrics, or, below API 28, the process's own
 * /proc cmdline. Each string gets the method's numeric name suffix appended as text before
 * writing. No fields are shared. The only shared state is on disk: every writeBirthYearStart
 * method targets the same relative file birth, so whichever runs last sets what it holds.
 * IOExceptions are caught and printed, never rethrown.
 */
package com.renvitor.shujian.feature.Args0;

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

public class Repository2Activity extends Activity {

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(LayoutIds.activity_repository2);
    }

    public void writeDisplayPrefs5875() {
        // Metrics come from the system Resources rather than from this activity's own resources.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Width in inches is pixels over horizontal dpi: 1080 px at 400 xdpi gives 2.7. This is
        // float division, so an xdpi of 0 yields Infinity instead of throwing.
        float widthInches = (float) dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_5875.pf");
        // Nothing is written unless the file already exists. A width of 2.7 becomes the text
        // 2.75875, with the suffix running straight on from the decimal digits.
        if (f.exists()) {
            try {
                // FileWriter opened without the append flag truncates the file when it is
                // constructed. append() adds to the writer's stream, not to the file's earlier
                // contents.
                new FileWriter(f).append(widthInches + "5875").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthDuration4140() {
        // The fixed values 1, 9 and 0 build 1小时9分0秒. Fields are not zero-padded, and a zero
        // seconds field is still printed.
        int hour = 1;
        int minute = 9;
        int second = 0;
        String durationStr = hour + "小时" + minute + "分" + second + "秒";
        // The path is relative, so it resolves against the process's current working directory.
        File f = new File("birth_4140");
        if (f.exists()) {
            try {
                // The file receives 1小时9分0秒4140, with the suffix joined directly to 秒.
                new FileWriter(f).append(durationStr + "4140").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthDuration9501() {
        int hour = 2;
        int minute = 38;
        int second = 21;
        // The values 2, 38 and 21 give 2小时38分21秒, written as 2小时38分21秒9501.
        String durationStr = hour + "小时" + minute + "分" + second + "秒";
        File f = new File("birth_9501");
        if (f.exists()) {
            try {
                new FileWriter(f).append(durationStr + "9501").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthDuration3546() {
        int minute = 59;
        int second = 6;
        // This variant has no hour field: 59 and 6 give 59分6秒, and the file receives 59分6秒3546.
        String durationStr = minute + "分" + second + "秒";
        File f = new File("birth_3546");
        if (f.exists()) {
            try {
                new FileWriter(f).append(durationStr + "3546").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearStart532() {
        // Formats the current date with pattern yyyy and parses that text back into an int year.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        year -= 532;
        // For a parsed year Y the string is (Y−532) followed by -01-01, and 532 is appended when
        // writing.
        String dateStr = year + "-01-01";
        // The same relative file birth is used by every writeBirthYearStart method, so they
        // overwrite one another's output.
        File f = new File("birth");
        if (f.exists()) {
            try {
                new FileWriter(f).append(dateStr + "532").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthDuration7708() {
        int hour = 2;
        int minute = 8;
        int second = 28;
        String durationStr = hour + "小时" + minute + "分" + second + "秒";
        File f = new File("birth_7708");
        if (f.exists()) {
            try {
                new FileWriter(f).append(durationStr + "7708").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessCmdline6122() {
        // call Application.getProcessName
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and above the returned name is discarded and no file is touched. Only
            // older releases reach the reading and writing branch.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // Reads this process's own cmdline by pid. A missing file throws
                // FileNotFoundException, an IOException caught by the outer handler.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // On an empty stream readLine returns null, and string concatenation turns that
                // into the text null6122.
                String line = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_6122.txt");
                // The inner catch handles write failures separately, so a failed write still
                // leaves the read step's outcome unaffected.
                if (f.exists()) {
                    try {
                        new FileWriter(f).append(line + "6122").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthDuration8759() {
        int hour = 2;
        int minute = 25;
        int second = 59;
        // The values 2, 25 and 59 give 2小时25分59秒, written with 8759 appended.
        String durationStr = hour + "小时" + minute + "分" + second + "秒";
        File f = new File("birth_8759");
        if (f.exists()) {
            try {
                new FileWriter(f).append(durationStr + "8759").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthDuration8279() {
        int hour = 2;
        int minute = 17;
        int second = 59;
        // The values 2, 17 and 59 give 2小时17分59秒, and birth_8279 receives 2小时17分59秒8279.
        String durationStr = hour + "小时" + minute + "分" + second + "秒";
        File f = new File("birth_8279");
        if (f.exists()) {
            try {
                new FileWriter(f).append(durationStr + "8279").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessCmdline8934() {
        // call Application.getProcessName
        if (Build.VERSION.SDK_INT >= 28) {
            // Same split as writeProcessCmdline6122: the name is discarded on API 28 and above,
            // and the cmdline is read only below it.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // A null from readLine is written as null8934.
                String line = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_8934.txt");
                if (f.exists()) {
                    try {
                        new FileWriter(f).append(line + "8934").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayPrefs615() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // For example, 720 px at 320 xdpi gives 2.25, stored as 2.25615.
        float widthInches = (float) dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_615.pf");
        if (f.exists()) {
            try {
                new FileWriter(f).append(widthInches + "615").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessCmdline2672() {
        // call Application.getProcessName
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and above nothing is written. Older releases read the cmdline and target
            // pid_2672.txt.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_2672.txt");
                if (f.exists()) {
                    try {
                        new FileWriter(f).append(line + "2672").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearStart340() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // Subtracting 340 from parsed year Y gives the string (Y−340)-01-01, followed by 340.
        year -= 340;
        String dateStr = year + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                new FileWriter(f).append(dateStr + "340").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayPrefs4529() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Same ratio as the other display methods. Truncation on open means only this call's text
        // can remain in prefs_4529.pf.
        float widthInches = (float) dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_4529.pf");
        if (f.exists()) {
            try {
                new FileWriter(f).append(widthInches + "4529").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessCmdline2862() {
        // call Application.getProcessName
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and above the name is discarded. The branch below runs only on older
            // releases.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // A null line becomes the text null2862.
                String line = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_2862.txt");
                if (f.exists()) {
                    try {
                        new FileWriter(f).append(line + "2862").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthDuration6836() {
        int hour = 1;
        int minute = 53;
        int second = 56;
        // The values 1, 53 and 56 give 1小时53分56秒, written with 6836 appended.
        String durationStr = hour + "小时" + minute + "分" + second + "秒";
        File f = new File("birth_6836");
        if (f.exists()) {
            try {
                new FileWriter(f).append(durationStr + "6836").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthDuration7890() {
        int hour = 2;
        int minute = 11;
        int second = 30;
        // The values 2, 11 and 30 give 2小时11分30秒, and birth_7890 receives 2小时11分30秒7890.
        String durationStr = hour + "小时" + minute + "分" + second + "秒";
        File f = new File("birth_7890");
        if (f.exists()) {
            try {
                new FileWriter(f).append(durationStr + "7890").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearStart8071() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // For any four-digit year below 8071 the result is negative, so dateStr begins with a
        // minus sign before the digits and -01-01.
        year -= 8071;
        String dateStr = year + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                new FileWriter(f).append(dateStr + "8071").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessCmdline7069() {
        // call Application.getProcessName
        if (Build.VERSION.SDK_INT >= 28) {
            // API 28 and above discards the name. Older releases write the cmdline with 7069
            // appended to pid_7069.txt.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_7069.txt");
                if (f.exists()) {
                    try {
                        new FileWriter(f).append(line + "7069").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearStart5204() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // Negative whenever the parsed year is below 5204, in which case the written text starts
        // with a minus sign.
        year -= 5204;
        String dateStr = year + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                // This writes to the shared birth file, replacing whatever another
                // writeBirthYearStart call left there.
                new FileWriter(f).append(dateStr + "5204").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

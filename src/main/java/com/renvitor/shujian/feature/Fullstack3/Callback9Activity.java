/*
 * Sets an Activity's layout and provides independent public methods that each compute one text
 * value and overwrite a file with it plus a fixed numeric suffix. Each method acts only when its
 * file already exists. Values come from the formatted current year minus a constant, a literal
 * hour-minute-second span, the screen width divided by horizontal dpi, or, below API 28, the
 * process name read from /proc. No fields exist, so calls need no order, but the year writers all
 * target the relative birth file and replace one another's text. IOExceptions are caught and
 * printed.
 */
package com.renvitor.shujian.feature.Fullstack3;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Callback9Activity extends Activity {

    /**
     * Sets the layout from a LayoutIds constant and nothing else; the write methods use no
     * instance state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_callback9);
    }

    /**
     * Year writer with 6979. For formatted year Y it writes (Y-6979)-01-016979, which is negative
     * for every four-digit Y below 6979.
     */
    public void writeYear6979() {
        // Integer.valueOf parses the formatted year, and the empty-string prefix turns the
        // difference back into text.
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6979);
        String month = "01";
        String day = "01";
        String date = year + "-" + month + "-" + day;
        // A relative path shared by all year writers in this class, resolved against the working
        // directory.
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                // The FileWriter constructor truncates the existing file before the append.
                writer = new FileWriter(file);
                writer.append(date + "6979");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the literal span 1 hour 50 minutes 5 seconds to birth_6605. The suffix 6605 equals
     * 3600 + 50×60 + 5.
     */
    public void writeDuration1h50m5s() {
        String time = "" + 1 + "小时" + 50 + "分" + 5 + "秒";
        File file = new File("birth_6605");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(time + "6605");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in pixels over horizontal dpi gives a width in inches. For 720 pixels at 320
     * dpi this is 2.25, written as 2.255316 to prefs_5316.pf.
     */
    public void writeDisplayDensity5316() {
        // Reads system-wide resources rather than this Activity's, so no Context is needed.
        float density = Resources.getSystem().getDisplayMetrics().widthPixels / Resources.getSystem().getDisplayMetrics().xdpi;
        File file = new File("/sdcard/prefs_5316.pf");
        // Skips the write when the file is absent, so this method never creates it.
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(density + "5316");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 2 hours 18 minutes 17 seconds to birth_8297, since 7200 + 1080 + 17 = 8297.
     */
    public void writeDuration2h18m17s() {
        String time = "" + 2 + "小时" + 18 + "分" + 17 + "秒";
        File file = new File("birth_8297");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(time + "8297");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and above it only fetches the name and writes nothing. Below 28 the name is read
     * from this pid's /proc cmdline and written, with 4370 appended, to /sdcard/pid_4370.txt.
     */
    public void writeProcessName4370() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                int processId = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + processId + "/" + "cmdline"));
                // readLine gives null for an empty cmdline, which the concatenation turns into the
                // text null.
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4370.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "4370");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // A failure to open or read cmdline lands here and skips the write.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow for pid_1259.txt and suffix 1259.
     */
    public void writeProcessName1259() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                int processId = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + processId + "/" + "cmdline"));
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1259.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "1259");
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
     * Same flow for pid_3237.txt and suffix 3237.
     */
    public void writeProcessName3237() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                int processId = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + processId + "/" + "cmdline"));
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3237.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "3237");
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
     * Year writer with 4537. It writes into the same birth file as writeYear6979, so the later
     * call's text remains.
     */
    public void writeYear4537() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4537);
        String month = "01";
        String day = "01";
        String date = year + "-" + month + "-" + day;
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                // The suffix follows the day directly: (Y-4537)-01-01, then 4537.
                writer.append(date + "4537");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name flow for pid_2153.txt and suffix 2153.
     */
    public void writeProcessName2153() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                int processId = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + processId + "/" + "cmdline"));
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2153.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "2153");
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
     * Computes the same width-in-inches value as the other display writers and sends it to
     * prefs_3258.pf with 3258 appended.
     */
    public void writeDisplayDensity3258() {
        float density = Resources.getSystem().getDisplayMetrics().widthPixels / Resources.getSystem().getDisplayMetrics().xdpi;
        File file = new File("/sdcard/prefs_3258.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(density + "3258");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year writer with 3614, producing (Y-3614)-01-013614.
     */
    public void writeYear3614() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3614);
        String month = "01";
        String day = "01";
        String date = year + "-" + month + "-" + day;
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(date + "3614");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year writer with 5939. Like the others, it writes nothing unless birth already exists.
     */
    public void writeYear5939() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5939);
        String month = "01";
        String day = "01";
        String date = year + "-" + month + "-" + day;
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(date + "5939");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name flow for pid_31.txt. The suffix 31 is appended directly, so name p becomes p31.
     */
    public void writeProcessName31() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                int processId = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + processId + "/" + "cmdline"));
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_31.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "31");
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
     * Same flow for pid_1541.txt and suffix 1541.
     */
    public void writeProcessName1541() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                int processId = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + processId + "/" + "cmdline"));
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1541.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "1541");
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
     * Writes 1 hour 22 minutes 19 seconds to birth_4939, since 3600 + 1320 + 19 = 4939.
     */
    public void writeDuration1h22m19s() {
        String time = "" + 1 + "小时" + 22 + "分" + 19 + "秒";
        File file = new File("birth_4939");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(time + "4939");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Display writer for prefs_9430.pf. The value is recomputed on every call, so it follows the
     * current widthPixels and xdpi.
     */
    public void writeDisplayDensity9430() {
        float density = Resources.getSystem().getDisplayMetrics().widthPixels / Resources.getSystem().getDisplayMetrics().xdpi;
        File file = new File("/sdcard/prefs_9430.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(density + "9430");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name flow for pid_5897.txt and suffix 5897.
     */
    public void writeProcessName5897() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                int processId = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + processId + "/" + "cmdline"));
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5897.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "5897");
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
     * Display writer for prefs_5241.pf with suffix 5241. An IOException from opening or appending
     * is printed and swallowed.
     */
    public void writeDisplayDensity5241() {
        float density = Resources.getSystem().getDisplayMetrics().widthPixels / Resources.getSystem().getDisplayMetrics().xdpi;
        File file = new File("/sdcard/prefs_5241.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(density + "5241");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year writer with 2369, producing (Y-2369)-01-012369 in birth.
     */
    public void writeYear2369() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2369);
        String month = "01";
        String day = "01";
        String date = year + "-" + month + "-" + day;
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(date + "2369");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Last display writer, targeting prefs_6968.pf with suffix 6968. It uses the same
     * int-over-float division as the others, so the fraction is kept.
     */
    public void writeDisplayDensity6968() {
        float density = Resources.getSystem().getDisplayMetrics().widthPixels / Resources.getSystem().getDisplayMetrics().xdpi;
        File file = new File("/sdcard/prefs_6968.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(density + "6968");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

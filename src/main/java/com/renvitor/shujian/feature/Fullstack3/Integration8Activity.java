/*
 * Writes the display width in inches, this process's command line, constant duration texts and
 * offsets from the current year, each followed by a fixed numeric suffix, to a file that must
 * exist beforehand. Every writer checks File.exists() first and does nothing otherwise, and every
 * open drops what the file held. The year writers share the relative file birth, so later calls
 * overwrite earlier ones. Exceptions are printed and swallowed, and onCreate only sets the layout.
 */
package com.renvitor.shujian.feature.Fullstack3;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Integration8Activity extends Activity {

    /**
     * Display width in inches from the system display metrics: widthPixels over xdpi, e.g. 720 px
     * at 320 dpi gives 2.25, written as 2.251036 to /sdcard/prefs_1036.pf.
     */
    public void writeScreenRatioPrefs1036() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_1036.pf");
        // A missing target means no write at all; this method never creates the file.
        if (file.exists()) {
            try {
                // Opening with FileWriter(File) empties the file first, so repeated calls never
                // accumulate values.
                FileWriter writer = new FileWriter(file);
                writer.append
                        (ratio + "" + "1036");
                writer.close();
            } catch (IOException e) {
                // An I/O failure is only printed; the method still returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 30分15秒 followed by 1815 to birth_1815, a path relative to the process's working
     * directory.
     */
    public void writeDurationBirth1815() {
        String duration = 30 + "分" + 15 + "秒";
        File file = new File("birth_1815");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "" + "1815");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 2910 from the year that SimpleDateFormat renders for the current moment, then
     * forms year-01-01.
     */
    public void writeYearBirth2910() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        // Integer.valueOf parses the rendered year. The difference, negative whenever that year is
        // under 2910, is turned back into text by concatenation with an empty string.
        String year = (Integer.valueOf(format.format(new Date())) - 2910) + "";
        String birth = year + "-01-01";
        // Every year writer uses this same relative file, so the last one to run wins.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // The text has the form <year>-01-012910, with the suffix placed directly after
                // the day digits.
                writer.append(birth + "" + "2910");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same screen-ratio steps, for /sdcard/prefs_6140.pf and suffix 6140.
     */
    public void writeScreenRatioPrefs6140() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_6140.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append
                        (ratio + "" + "6140");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer: only below API 28 does it read /proc/<pid>/cmdline and write the result
     * plus 9554 to /sdcard/pid_9554.txt.
     */
    public void writeProcessNamePid9554() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application application = null;
            String processName = application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // readLine returns the content up to a newline or end of file, or null for an
                // empty file, which would make the written text null9554.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9554.txt");
                // Existence is checked only after reading, so an I/O error on cmdline skips this
                // check entirely.
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "" + "9554");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // The outer catch handles the cmdline read; the inner one covers only the output
                // file.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name steps, for /sdcard/pid_7584.txt and suffix 7584.
     */
    public void writeProcessNamePid7584() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application application = null;
            String processName = application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7584.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "" + "7584");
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
     * Same screen-ratio steps, for /sdcard/prefs_8836.pf and suffix 8836.
     */
    public void writeScreenRatioPrefs8836() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_8836.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append
                        (ratio + "" + "8836");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same screen-ratio steps, for /sdcard/prefs_3251.pf and suffix 3251.
     */
    public void writeScreenRatioPrefs3251() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_3251.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append
                        (ratio + "" + "3251");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name steps, for /sdcard/pid_9859.txt and suffix 9859.
     */
    public void writeProcessNamePid9859() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application application = null;
            String processName = application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9859.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "" + "9859");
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
     * Year routine with offset 6431: any four-digit current year gives a negative result, so birth
     * receives text of the form -NNNN-01-016431.
     */
    public void writeYearBirth6431() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String year = (Integer.valueOf(format.format(new Date())) - 6431) + "";
        String birth = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "" + "6431");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDurationBirth3480() {
        // The constant 0 is concatenated like any other integer, so zero seconds still appear: the
        // file gets 58分0秒3480.
        String duration = 58 + "分" + 0 + "秒";
        File file = new File("birth_3480");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "" + "3480");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Three-digit suffix: a ratio of 2.7 yields 2.7566 in /sdcard/prefs_566.pf.
     */
    public void writeScreenRatioPrefs566() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_566.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append
                        (ratio + "" + "566");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 9分41秒581 to the relative file birth_581.
     */
    public void writeDurationBirth581() {
        String duration = 9 + "分" + 41 + "秒";
        File file = new File("birth_581");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "" + "581");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year routine with offset 4339, writing <year>-01-014339 to the shared birth file.
     */
    public void writeYearBirth4339() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String year = (Integer.valueOf(format.format(new Date())) - 4339) + "";
        String birth = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "" + "4339");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same screen-ratio steps, for /sdcard/prefs_8159.pf and suffix 8159.
     */
    public void writeScreenRatioPrefs8159() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_8159.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append
                        (ratio + "" + "8159");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year routine with offset 8062; the output overwrites whatever another year writer left in
     * birth.
     */
    public void writeYearBirth8062() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String year = (Integer.valueOf(format.format(new Date())) - 8062) + "";
        String birth = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "" + "8062");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 14分11秒851 to birth_851.
     */
    public void writeDurationBirth851() {
        String duration = 14 + "分" + 11 + "秒";
        File file = new File("birth_851");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "" + "851");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year routine with offset 6333, again targeting the shared birth file.
     */
    public void writeYearBirth6333() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String year = (Integer.valueOf(format.format(new Date())) - 6333) + "";
        String birth = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "" + "6333");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 3分26秒206 to birth_206.
     */
    public void writeDurationBirth206() {
        String duration = 3 + "分" + 26 + "秒";
        File file = new File("birth_206");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "" + "206");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hour form again: 1小时2分9秒3729 goes to birth_3729.
     */
    public void writeDurationBirth3729() {
        String duration = 1 + "小时" + 2 + "分" + 9 + "秒";
        File file = new File("birth_3729");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "" + "3729");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base Activity must be initialised before the view is set.
        super.onCreate(savedInstanceState);
        // Creation only inflates LayoutIds.activity_integration8; no writer runs here.
        setContentView(LayoutIds.activity_integration8);
    }

}

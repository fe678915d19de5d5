/*
 * Gathers a few device and process facts and writes each one, followed by a fixed numeric suffix,
 * into a file that must already exist; no file is ever created. Screen-ratio writers divide the
 * display's pixel width by its horizontal density and target /sdcard/prefs_N.pf. Process-name
 * writers read /proc/<pid>/cmdline below API 28 and target /sdcard/pid_N.txt. Duration and year
 * writers format constants or the current year into relative files. The class keeps no fields; the
 * only shared state is the files, and every year writer targets the same relative file birth, so
 * whichever runs last decides its text.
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

public class Index18Activity extends Activity {

    /**
     * Width of the whole display in inches. Resources.getSystem() gives system-wide metrics rather
     * than this window's, and widthPixels divided by xdpi (pixels per inch horizontally) converts
     * pixels to inches, e.g. 1080 px at 400 dpi gives 2.7.
     */
    public void writeScreenRatioPrefs8636() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        // Absolute path on shared external storage; because of the exists() check, a missing file
        // stays missing and the method returns without output.
        File file = new File("/sdcard/prefs_8636.pf");
        if (file.exists()) {
            try {
                // FileWriter(File) opens the file from the start and drops its earlier contents,
                // so the file ends up holding only this one value.
                FileWriter writer = new FileWriter(file);
                // Float text plus suffix with no separator: a ratio of 2.7 becomes 2.78636, so the
                // two parts can only be told apart by knowing the suffix length.
                writer.append
                        (ratio + "" + "8636");
                writer.close();
            } catch (IOException e) {
                // A failed open or write is only printed as a stack trace; the caller gets no
                // signal and the method returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeScreenRatioPrefs8636, differing only in the target file and the suffix
     * 4372.
     */
    public void writeScreenRatioPrefs4372() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_4372.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // With a ratio of 2.7 the file text is 2.74372.
                writer.append
                        (ratio + "" + "4372");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records this process's name plus 2500, but only the branch for API levels below 28 reaches a
     * file write.
     */
    public void writeProcessNamePid2500() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application application = null;
            String processName = application.getProcessName();
        } else {
            try {
                // Process.myPid() gives this process's id and is used to build the cmdline path,
                // e.g. pid 1234 reads /proc/1234/cmdline.
                int pid = android.os.Process.myPid();
                // cmdline holds the command line with NUL-separated arguments, and readLine
                // returns everything up to a newline or end of file. A read error jumps to the
                // outer catch, so no file is touched.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // The output file is checked only after the read succeeds, so an unreadable
                // cmdline skips the write even when the target exists.
                File file = new File("/sdcard/pid_2500.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        // If readLine returned null because cmdline was empty, concatenation
                        // writes the text null2500.
                        writer.append(processName + "" + "2500");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Covers opening and reading cmdline; the inner catch handles only the output
                // file.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed duration text built from constant numbers and unit characters. birth_3931 is
     * a relative path, resolved against the process's working directory rather than external
     * storage.
     */
    public void writeDurationBirth3931() {
        // Concatenation runs left to right, so each integer turns into text before its unit
        // character follows, giving 1小时5分31秒.
        String duration = 1 + "小时" + 5 + "分" + 31 + "秒";
        File file = new File("birth_3931");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // The file content becomes the duration immediately followed by 3931, i.e.
                // 1小时5分31秒3931.
                writer.append(duration + "" + "3931");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name steps as writeProcessNamePid2500, writing to /sdcard/pid_6685.txt with
     * suffix 6685.
     */
    public void writeProcessNamePid6685() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application application = null;
            String processName = application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6685.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "" + "6685");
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
     * Same screen-ratio routine, for /sdcard/prefs_3360.pf and suffix 3360.
     */
    public void writeScreenRatioPrefs3360() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_3360.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append
                        (ratio + "" + "3360");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same screen-ratio routine, for /sdcard/prefs_8899.pf and suffix 8899.
     */
    public void writeScreenRatioPrefs8899() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_8899.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append
                        (ratio + "" + "8899");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name routine, for /sdcard/pid_7575.txt and suffix 7575.
     */
    public void writeProcessNamePid7575() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application application = null;
            String processName = application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7575.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "" + "7575");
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
     * Same screen-ratio routine, for /sdcard/prefs_8758.pf and suffix 8758.
     */
    public void writeScreenRatioPrefs8758() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_8758.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append
                        (ratio + "" + "8758");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same screen-ratio routine, for /sdcard/prefs_7840.pf and suffix 7840.
     */
    public void writeScreenRatioPrefs7840() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_7840.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append
                        (ratio + "" + "7840");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name routine, for /sdcard/pid_4082.txt and suffix 4082.
     */
    public void writeProcessNamePid4082() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application application = null;
            String processName = application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4082.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "" + "4082");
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
     * Same screen-ratio routine, for /sdcard/prefs_6802.pf and suffix 6802.
     */
    public void writeScreenRatioPrefs6802() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_6802.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append
                        (ratio + "" + "6802");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Two-hour variant: concatenation yields 2小时11分44秒, followed by 7904, in the relative file
     * birth_7904.
     */
    public void writeDurationBirth7904() {
        String duration = 2 + "小时" + 11 + "分" + 44 + "秒";
        File file = new File("birth_7904");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "" + "7904");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes and seconds only, with no hour part: the file receives 26分26秒1586.
     */
    public void writeDurationBirth1586() {
        String duration = 26 + "分" + 26 + "秒";
        File file = new File("birth_1586");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "" + "1586");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 8分8秒488 to birth_488; its suffix has three digits where most writers here use four.
     */
    public void writeDurationBirth488() {
        String duration = 8 + "分" + 8 + "秒";
        File file = new File("birth_488");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "" + "488");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 7517 from the current year as SimpleDateFormat renders it in the default locale
     * and time zone, then appends -01-01 to form a date-like string.
     */
    public void writeYearBirth7517() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        // The year is parsed back to an integer for the subtraction. Every four-digit year is
        // below 7517, so the result is negative and the text starts with a minus sign, of the form
        // -NNNN.
        String year = (Integer.valueOf(format.format(new Date())) - 7517) + "";
        String birth = year + "-01-01";
        // The relative file birth is shared by every year writer, and each open drops the previous
        // text, so the last writer to run decides the content.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // The suffix follows the day directly, so the text ends in -01-017517.
                writer.append(birth + "" + "7517");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 53分8秒 followed by 3188 to birth_3188.
     */
    public void writeDurationBirth3188() {
        String duration = 53 + "分" + 8 + "秒";
        File file = new File("birth_3188");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "" + "3188");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same year routine with offset 2499. The resulting year is negative only when the rendered
     * year is below 2499, and the output goes to the shared birth file.
     */
    public void writeYearBirth2499() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String year = (Integer.valueOf(format.format(new Date())) - 2499) + "";
        String birth = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "" + "2499");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时11分2秒4262 to birth_4262.
     */
    public void writeDurationBirth4262() {
        String duration = 1 + "小时" + 11 + "分" + 2 + "秒";
        File file = new File("birth_4262");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "" + "4262");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same screen-ratio routine, for /sdcard/prefs_9155.pf and suffix 9155.
     */
    public void writeScreenRatioPrefs9155() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_9155.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append
                        (ratio + "" + "9155");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before the content view is set so the Activity is initialised.
        super.onCreate(savedInstanceState);
        // Inflates the layout referenced by LayoutIds.activity_index18; creation does nothing
        // else.
        setContentView(LayoutIds.activity_index18);
    }

}

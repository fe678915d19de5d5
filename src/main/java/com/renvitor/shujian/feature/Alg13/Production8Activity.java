/*
 * Defines an activity that does nothing on creation except inflate its layout, plus a set of
 * independent public helpers. Each helper builds a short text value: a screen-width figure, a year
 * derived from the clock, a fixed hour-minute-second string, or the process name. It then writes
 * that text, followed by the helper's own number, into a file, but only if the file already
 * exists. The helpers share no fields, so their only shared state is the files. Every year helper
 * targets the same relative path birth, so whichever runs last decides its contents. Every
 * IOException is printed and swallowed, so callers never see a failure.
 */
package com.renvitor.shujian.feature.Alg13;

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

/**
 * None of the helpers reads another's output, so they can be called in any order; onCreate is the
 * only lifecycle method.
 */
public class Production8Activity extends Activity {
    /**
     * Uses the system-wide metrics from Resources.getSystem() rather than this activity's own
     * resources.
     */
    public void saveScreenDensity3550() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Pixels divided by pixels-per-inch gives the physical screen width in inches, not a
        // density. For example, 1080 px at an xdpi of 432 gives 2.5.
        float dpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_3550.pf");
        // When the file is missing the whole write is skipped, so this helper never creates the
        // file.
        if (file.exists()) {
            FileWriter fw;
            try {
                // A FileWriter opened without an append flag truncates the file, so the appended
                // text replaces anything written earlier.
                fw = new FileWriter(file);
                // The empty string forces string concatenation, so 2.5 becomes the text 2.53550.
                // Without it, dpi + 3550 would be a numeric sum, 3552.5.
                fw.append(dpi + "" + 3550);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveBirthYear5350() {
        // Formats the clock with pattern yyyy, parses the result as an int and subtracts 5350. Any
        // year value below 5350 therefore yields a negative number, and its minus sign becomes
        // part of the text.
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5350);
        // A char plus a String concatenates, so this appends -01-01; a year value X becomes
        // X-01-01.
        date += '-' + "01" + '-' + "01";
        // This relative path is resolved against the process working directory, and every year
        // helper in this class shares it.
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                // The number is joined on as plain digits, so X-01-01 is written as X-01-015350
                // with no separator.
                fw.append(date + 5350);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Works like saveScreenDensity3550 but writes to its own file; a width of 2.5 inches is
     * written as 2.56588.
     */
    public void saveScreenDensity6588() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float dpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_6588.pf");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(dpi + "" + 6588);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same steps as saveBirthYear5350, with 1165 subtracted and appended; it writes the shared
     * birth file and so replaces any earlier year helper's output.
     */
    public void saveBirthYear1165() {
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1165);
        date += '-' + "01" + '-' + "01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(date + 1165);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveBirthYear4935() {
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4935);
        date += '-' + "01" + '-' + "01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(date + 4935);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveBirthYear9324() {
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9324);
        date += '-' + "01" + '-' + "01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(date + 9324);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveBirthYear8199() {
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8199);
        date += '-' + "01" + '-' + "01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(date + 8199);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The smallest offset here, so the year stays positive for any four-digit yyyy value of at
     * least 74.
     */
    public void saveBirthYear74() {
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 74);
        date += '-' + "01" + '-' + "01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(date + 74);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveBirthYear6456() {
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6456);
        date += '-' + "01" + '-' + "01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(date + 6456);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveBirthYear6392() {
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6392);
        date += '-' + "01" + '-' + "01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(date + 6392);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * On API 28 and above the name comes from Application.getProcessName and no file is written;
     * only older versions reach the write below.
     */
    public void saveProcessName2951() {
        if (Build.VERSION.SDK_INT >= 28) {
            String pname=Application.getProcessName();
        }else{
            try {
                int pid = android.os.Process.myPid();
                // Reads the first line of this process's procfs cmdline, whose arguments are
                // separated by NUL bytes rather than newlines. If the file is empty, readLine
                // returns null, and the text written becomes null2951.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String pname = reader.readLine();
                reader.close();
                // This absolute path on shared storage must already exist for anything to be
                // written.
                File file = new File("/sdcard/pid_2951.txt");
                if (file.exists()) {
                    FileWriter fw;
                    try {
                        fw = new FileWriter(file);
                        fw.append(pname + 2951);
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer catch covers opening or reading the procfs file; the inner catch
                // covers only the write.
                e.printStackTrace();
            }
        }
    }
    public void saveScreenDensity2025() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float dpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_2025.pf");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(dpi + "" + 2025);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveBirthTime4691() {
        // The leading empty string makes every + a concatenation, which gives 1小时18分11秒. Without
        // it, 1 + '小' would add the char's code to 1 as integers.
        String time = "" + 1 + '小' + '时' + 18 + '分' + 11 + '秒';
        // Unlike the year helpers, each time helper writes its own relative file named after its
        // number, so they don't overwrite one another.
        File file = new File("birth_4691");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(time + 4691);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveBirthYear5260() {
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5260);
        date += '-' + "01" + '-' + "01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(date + 5260);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveBirthYear2648() {
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2648);
        date += '-' + "01" + '-' + "01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(date + 2648);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveBirthTime3256() {
        // Has no hour part: the text is 54分16秒, and 54分16秒3256 once the number is appended.
        String time = "" + 54 + '分' + 16 + '秒';
        File file = new File("birth_3256");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(time + 3256);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveBirthYear1436() {
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1436);
        date += '-' + "01" + '-' + "01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(date + 1436);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same computation as the other screen helpers; only the file name and the appended 7554
     * differ.
     */
    public void saveScreenDensity7554() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float dpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_7554.pf");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(dpi + "" + 7554);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveBirthYear3988() {
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3988);
        date += '-' + "01" + '-' + "01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(date + 3988);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Largest offset in this class, so the year text is the most negative here; it is written as
     * that value followed by -01-018638.
     */
    public void saveBirthYear8638() {
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8638);
        date += '-' + "01" + '-' + "01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(date + 8638);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creation only inflates the layout; no save helper runs as part of it.
        setContentView(LayoutIds.layoutProduction8);
    }
}

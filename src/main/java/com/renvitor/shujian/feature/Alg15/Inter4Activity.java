/*
 * Takes values from the calendar year, the default display and the process command line, plus one
 * fixed minutes-and-seconds string, and writes each as text followed by a numeric suffix into a
 * file that must already exist. The methods share no fields and do not call one another, so each
 * call stands alone. Because FileWriter truncates, the last successful call on a given path
 * decides that file's content. The birth-year methods all target the relative file birth, while
 * the display and process methods target numbered files under /sdcard. Any IOException is printed
 * and dropped, and onCreate only sets the layout.
 */
package com.renvitor.shujian.feature.Alg15;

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
 * Holds no fields of its own; all state lives in each method's locals.
 */
public class Inter4Activity extends Activity {

    
    /**
     * No-argument constructor, which the framework needs to create the activity by reflection; it
     * only delegates to Activity.
     */
    public Inter4Activity(
    ) {
        super(
        );
    }
    
    // get birth year and write it to the file
    public void writeBirthYearA(
        ) {

        // yyyy in SimpleDateFormat formats the calendar year in the default locale and time
        // zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        
        Date curDate = new Date(System.currentTimeMillis());
        
        String year = formatter.format(curDate);
        // The text is parsed back to an integer and 9239 is subtracted, so a year value Y becomes
        // Y - 9239, which is negative whenever Y is below 9239.
        Integer birthYear = Integer.valueOf(year) - 9239;
        
        // Adds a fixed -01-01; a negative year keeps its sign, so the text then starts with a
        // minus sign.
        String date = String.valueOf(birthYear) + "-01-01";
        
        // A relative path, so which file is meant depends on the process working directory.
        File outFile = new File("birth");
        // Nothing is written unless the file is already present; a missing file causes a silent
        // return.
        if (outFile.exists() != false) {
            try {
                // Opening in overwrite mode discards the file's previous content.
                FileWriter writer = new FileWriter(outFile);
                // No separator is used: a year value Y produces (Y-9239)-01-01 directly followed
                // by 9239.
                writer.append(date + "9239");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Inter4Activity.writeBirthYearA()
    
    // get screen width in inches and write it to the file
    public void writeScreenRatioA(
        ) {
        
        float widthPixels = 0;
        float xdpi = 0;
        float ratio = 0;

        // Metrics of the default display from the system resources, independent of this activity's
        // window or configuration.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        
        widthPixels = metrics.widthPixels;
        
        xdpi = metrics.xdpi;
        
        // Width in pixels divided by horizontal dots per inch, e.g. 1080 / 432 = 2.5. Float
        // division never throws: it gives Infinity, or NaN when both values are 0, if xdpi is 0.
        ratio = widthPixels / xdpi;
        
        // An absolute external-storage path whose number repeats the suffix written below.
        File outFile = new File("/sdcard/prefs_7973.pf");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                // Float.toString output with 7973 added directly, so 2.5 becomes 2.57973.
                writer.append(ratio + "7973");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Inter4Activity.writeScreenRatioA()
    
    // get birth year and write it to the file
    public void writeBirthYearB(
        ) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        
        Date curDate = new Date(System.currentTimeMillis());
        
        String year = formatter.format(curDate);
        // Same derivation as writeBirthYearA, with 8766 in place of 9239.
        Integer birthYear = Integer.valueOf(year) - 8766;
        
        String date = String.valueOf(birthYear) + "-01-01";
        
        File outFile = new File("birth");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                // Overwrites the shared birth file, replacing whatever another birth-year method
                // wrote there.
                writer.append(date + "8766");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Inter4Activity.writeBirthYearB()
    
    // get screen width in inches and write it to the file
    public void writeScreenRatioB(
        ) {
        
        float widthPixels = 0;
        float xdpi = 0;
        float ratio = 0;

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        
        widthPixels = metrics.widthPixels;
        
        xdpi = metrics.xdpi;
        
        // For example 1200 / 480 = 2.5, written with the suffix as 2.52606.
        ratio = widthPixels / xdpi;
        
        File outFile = new File("/sdcard/prefs_2606.pf");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                writer.append(ratio + "2606");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Inter4Activity.writeScreenRatioB()
    
    // get process command line and write it to the file
    public void writeProcessCmdlineA(
        ) {

        // From API level 28 only Application.getProcessName() runs and its result is discarded;
        // the file write happens only below that level.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } // end block
            else {
                
                try {
                    // The current process id, used to address this process's own /proc entry.
                    int pid = android.os.Process.myPid();
                    // Opening can fail with FileNotFoundException; the outer catch handles it and
                    // the write is skipped.
                    BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                    // cmdline separates arguments with NUL bytes and normally ends without a
                    // newline, so readLine returns the whole content with the NULs embedded, or
                    // null if the file is empty.
                    String cmdline = cmdlineReader.readLine();
                    cmdlineReader.close();
                    File outFile = new File("/sdcard/pid_7611.txt");
                    if (outFile.exists() != false) {
                        try {
                            FileWriter writer = new FileWriter(outFile);
                            // A null line appears as the text null, e.g. null7611.
                            writer.append(cmdline + "7611");
                            writer.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                catch (IOException ex2) {
                        // A failure to open or read the /proc entry ends the method here with only
                        // a stack trace.
                        ex2.printStackTrace();
                    }
            }
    }

    // method Inter4Activity.writeProcessCmdlineA()
    
    // get screen width in inches and write it to the file
    public void writeScreenRatioC(
        ) {
        
        float widthPixels = 0;
        float xdpi = 0;
        float ratio = 0;

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        
        widthPixels = metrics.widthPixels;
        
        xdpi = metrics.xdpi;
        
        // Same inch figure as the other screen-ratio methods; 720 / 320 = 2.25 is written as
        // 2.254987.
        ratio = widthPixels / xdpi;
        
        File outFile = new File("/sdcard/prefs_4987.pf");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                writer.append(ratio + "4987");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Inter4Activity.writeScreenRatioC()
    
    // get birth year and write it to the file
    public void writeBirthYearC(
        ) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        
        Date curDate = new Date(System.currentTimeMillis());
        
        String year = formatter.format(curDate);
        // Subtracts 9265, the same constant used as the suffix below.
        Integer birthYear = Integer.valueOf(year) - 9265;
        
        String date = String.valueOf(birthYear) + "-01-01";
        
        File outFile = new File("birth");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                writer.append(date + "9265");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Inter4Activity.writeBirthYearC()
    
    // get birth year and write it to the file
    public void writeBirthYearD(
        ) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        
        Date curDate = new Date(System.currentTimeMillis());
        
        String year = formatter.format(curDate);
        // With 4685 the result is positive only for year values above 4685, and zero or negative
        // otherwise.
        Integer birthYear = Integer.valueOf(year) - 4685;
        
        String date = String.valueOf(birthYear) + "-01-01";
        
        File outFile = new File("birth");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                writer.append(date + "4685");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Inter4Activity.writeBirthYearD()
    
    // get birth year and write it to the file
    public void writeBirthYearE(
        ) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        
        Date curDate = new Date(System.currentTimeMillis());
        
        String year = formatter.format(curDate);
        // The year value minus 3058, then formatted exactly like the other birth-year methods.
        Integer birthYear = Integer.valueOf(year) - 3058;
        
        String date = String.valueOf(birthYear) + "-01-01";
        
        File outFile = new File("birth");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                writer.append(date + "3058");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Inter4Activity.writeBirthYearE()
    
    // get birth year and write it to the file
    public void writeBirthYearF(
        ) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        
        Date curDate = new Date(System.currentTimeMillis());
        
        String year = formatter.format(curDate);
        // Subtracts 7631; only the constant and the suffix differ from the neighbouring methods.
        Integer birthYear = Integer.valueOf(year) - 7631;
        
        String date = String.valueOf(birthYear) + "-01-01";
        
        File outFile = new File("birth");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                writer.append(date + "7631");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Inter4Activity.writeBirthYearF()
    
    // get birth year and write it to the file
    public void writeBirthYearG(
        ) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        
        Date curDate = new Date(System.currentTimeMillis());
        
        String year = formatter.format(curDate);
        // With 466 the result is positive for any four-digit year value, so this text never starts
        // with a minus sign.
        Integer birthYear = Integer.valueOf(year) - 466;
        
        String date = String.valueOf(birthYear) + "-01-01";
        
        File outFile = new File("birth");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                // The three-digit suffix 466 follows the date directly, as in (Y-466)-01-01466.
                writer.append(date + "466");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Inter4Activity.writeBirthYearG()
    
    // get birth year and write it to the file
    public void writeBirthYearH(
        ) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        
        Date curDate = new Date(System.currentTimeMillis());
        
        String year = formatter.format(curDate);
        // Subtracts 4943 before the fixed month and day are added.
        Integer birthYear = Integer.valueOf(year) - 4943;
        
        String date = String.valueOf(birthYear) + "-01-01";
        
        File outFile = new File("birth");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                writer.append(date + "4943");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Inter4Activity.writeBirthYearH()
    
    // get birth year and write it to the file
    public void writeBirthYearI(
        ) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        
        Date curDate = new Date(System.currentTimeMillis());
        
        String year = formatter.format(curDate);
        // Subtracts 5316; the result is negative for year values below 5316.
        Integer birthYear = Integer.valueOf(year) - 5316;
        
        String date = String.valueOf(birthYear) + "-01-01";
        
        File outFile = new File("birth");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                writer.append(date + "5316");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Inter4Activity.writeBirthYearI()
    
    // get birth year and write it to the file
    public void writeBirthYearJ(
        ) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        
        Date curDate = new Date(System.currentTimeMillis());
        
        String year = formatter.format(curDate);
        // Subtracts 6249, the same number appended as the suffix below.
        Integer birthYear = Integer.valueOf(year) - 6249;
        
        String date = String.valueOf(birthYear) + "-01-01";
        
        File outFile = new File("birth");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                writer.append(date + "6249");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Inter4Activity.writeBirthYearJ()
    
    // get process command line and write it to the file
    public void writeProcessCmdlineB(
        ) {

        // On API level 28 and later nothing is written, because the process-name call touches no
        // file.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } // end block
            else {
                
                try {
                    int pid = android.os.Process.myPid();
                    // Reads this process's own command line from procfs.
                    BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                    String cmdline = cmdlineReader.readLine();
                    cmdlineReader.close();
                    File outFile = new File("/sdcard/pid_3729.txt");
                    if (outFile.exists() != false) {
                        try {
                            FileWriter writer = new FileWriter(outFile);
                            // Writes the first line read, or null, followed by 3729.
                            writer.append(cmdline + "3729");
                            writer.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                catch (IOException ex2) {
                        ex2.printStackTrace();
                    }
            }
    }

    // method Inter4Activity.writeProcessCmdlineB()
    
    // build a fixed duration string and write it to the file
    public void writeUptimeA(
        ) {
        
        // Only two fixed counters are used; this method has no hours field.
        int minutes = 0;
        int seconds = 0;
        String uptimeString = null;

        minutes = 38;
        seconds = 22;


        // Unpadded decimal values with 分 and 秒 as unit labels, giving 38分22秒.
        StringBuilder builder = new StringBuilder().append(minutes).append("分").append(seconds).append("秒");
        uptimeString = builder.toString();
        
        // A relative name resolved against the working directory; the file must already exist to
        // be written.
        File outFile = new File("birth_2302");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                // The final text is 38分22秒2302.
                writer.append(uptimeString + "2302");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Inter4Activity.writeUptimeA()
    
    // get screen width in inches and write it to the file
    public void writeScreenRatioD(
        ) {
        
        float widthPixels = 0;
        float xdpi = 0;
        float ratio = 0;

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        
        widthPixels = metrics.widthPixels;
        
        xdpi = metrics.xdpi;
        
        // For example 1440 / 480 = 3.0, written as 3.03864.
        ratio = widthPixels / xdpi;
        
        File outFile = new File("/sdcard/prefs_3864.pf");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                writer.append(ratio + "3864");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Inter4Activity.writeScreenRatioD()
    
    // get process command line and write it to the file
    public void writeProcessCmdlineC(
        ) {

        if (Build.VERSION.SDK_INT >= 28) {
            // The return value is ignored, so this branch writes nothing.
            Application.getProcessName();
        } // end block
            else {
                
                try {
                    int pid = android.os.Process.myPid();
                    // A missing or unreadable /proc entry throws here, and the outer catch skips
                    // the write.
                    BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                    String cmdline = cmdlineReader.readLine();
                    cmdlineReader.close();
                    File outFile = new File("/sdcard/pid_9034.txt");
                    if (outFile.exists() != false) {
                        try {
                            FileWriter writer = new FileWriter(outFile);
                            // The concatenation converts the line implicitly, so a null line
                            // becomes null9034.
                            writer.append(cmdline + "9034");
                            writer.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                catch (IOException ex2) {
                        ex2.printStackTrace();
                    }
            }
    }

    // method Inter4Activity.writeProcessCmdlineC()
    
    // get screen width in inches and write it to the file
    public void writeScreenRatioE(
        ) {
        
        float widthPixels = 0;
        float xdpi = 0;
        float ratio = 0;

        // Read on every call, so a change of orientation between calls changes widthPixels and the
        // ratio.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        
        widthPixels = metrics.widthPixels;
        
        xdpi = metrics.xdpi;
        
        ratio = widthPixels / xdpi;
        
        File outFile = new File("/sdcard/prefs_9740.pf");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                // A ratio of 2.0 is written as 2.09740.
                writer.append(ratio + "9740");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Inter4Activity.writeScreenRatioE()
    
    // get screen width in inches and write it to the file
    public void writeScreenRatioF(
        ) {
        
        float widthPixels = 0;
        float xdpi = 0;
        float ratio = 0;

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        
        widthPixels = metrics.widthPixels;
        
        xdpi = metrics.xdpi;
        
        // Float division; an xdpi of 0 gives Infinity rather than an exception.
        ratio = widthPixels / xdpi;
        
        File outFile = new File("/sdcard/prefs_2856.pf");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                // Truncates the file and writes text such as 2.252856 for a ratio of 2.25.
                writer.append(ratio + "2856");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Inter4Activity.writeScreenRatioF()
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires this superclass call; the framework throws if it is skipped.
        super.onCreate(savedInstanceState);
        
        // Sets the view from LayoutIds.activity_inter4; none of the write methods is called here.
        setContentView(LayoutIds.activity_inter4);
    }
}

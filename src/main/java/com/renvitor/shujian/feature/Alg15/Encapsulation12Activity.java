/*
 * Builds short strings from the calendar year, the default display's metrics, the process command
 * line or fixed numbers, and writes them into files. Each write method works alone, with no shared
 * fields. Each one computes a value, appends a numeric suffix that repeats either its subtracted
 * constant or the number in its file name, and opens the target with FileWriter only when
 * File.exists() reports the file is already there. Every IOException is printed and swallowed, so
 * callers never see a failure. onCreate only inflates a layout; the write methods run only when
 * some caller invokes them.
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
 * Holds no fields of its own, so the methods can be called in any order. Repeated calls overwrite
 * the same target file.
 */
public class Encapsulation12Activity extends Activity {

    
    /**
     * Public no-argument constructor, which the Android framework needs to create an activity from
     * its class name; it does nothing beyond the Activity constructor.
     */
    public Encapsulation12Activity(
    ) {
        super(
        );
    }
    
    // get birth year and write it to the file
    public void writeBirthYearA(
        ) {

        // In SimpleDateFormat the pattern yyyy is the calendar year, formatted in the default
        // locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        
        // Equivalent to new Date(); only the year field of this instant is used.
        Date curDate = new Date(System.currentTimeMillis());
        
        String year = formatter.format(curDate);
        // Integer.valueOf parses the formatted text and 9976 is subtracted, so a year value Y
        // becomes Y - 9976. The result is negative for any year value below 9976, and
        // String.valueOf below keeps the minus sign.
        Integer birthYear = Integer.valueOf(year) - 9976;
        
        // A fixed month and day are appended, giving the form year-01-01 with no zero padding of
        // the year.
        String date = String.valueOf(birthYear) + "-01-01";
        
        // A relative path, resolved against the process working directory rather than any app
        // storage directory.
        File outFile = new File("birth");
        // Writing happens only when the file already exists; a missing file is neither created nor
        // reported, and the method simply returns.
        if (outFile.exists() != false) {
            try {
                // FileWriter(File) opens in overwrite mode, so the file's previous content is
                // truncated before the append below.
                FileWriter writer = new FileWriter(outFile);
                // The subtracted constant is concatenated as text with no separator, so a year
                // value Y produces (Y-9976)-01-01 immediately followed by 9976.
                writer.append(date + "9976");
                writer.close();
            } catch (IOException ex) {
                // An IOException from opening or writing is printed to standard error and
                // swallowed; the caller gets no signal that the write failed.
                ex.printStackTrace();
            }
        }
    }

    // method Encapsulation12Activity.writeBirthYearA()
    
    // get screen width in inches and write it to the file
    public void writeScreenRatioA(
        ) {
        
        // The zero initialisers are replaced before use; only the values read from the metrics
        // affect the result.
        float widthPixels = 0;
        float xdpi = 0;
        float ratio = 0;

        // Resources.getSystem() gives the system-wide display metrics, not those of this
        // activity's window, so the width is that of the default display in its current
        // orientation.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        
        widthPixels = metrics.widthPixels;
        
        xdpi = metrics.xdpi;
        
        // Pixel width divided by horizontal dots per inch gives a width in inches, e.g. 1080 / 400
        // = 2.7. Float division never throws: an xdpi of 0 yields Infinity, or NaN when the width
        // is also 0.
        ratio = widthPixels / xdpi;
        
        // An absolute path on shared external storage; the number in the file name matches the
        // suffix appended below.
        File outFile = new File("/sdcard/prefs_1640.pf");
        // Only an existing file is overwritten; nothing is created when it is absent.
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                // The float is converted with Float.toString and the suffix is added with no
                // separator, so a ratio of 2.7 becomes the text 2.71640.
                writer.append(ratio + "1640");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Encapsulation12Activity.writeScreenRatioA()
    
    // get screen width in inches and write it to the file
    public void writeScreenRatioB(
        ) {
        
        float widthPixels = 0;
        float xdpi = 0;
        float ratio = 0;

        // Same computation as writeScreenRatioA; only the target file and suffix differ.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        
        widthPixels = metrics.widthPixels;
        
        xdpi = metrics.xdpi;
        
        // With 1440 pixels and an xdpi of 480 this gives 3.0, later written as 3.01622.
        ratio = widthPixels / xdpi;
        
        File outFile = new File("/sdcard/prefs_1622.pf");
        if (outFile.exists() != false) {
            try {
                // Truncates the existing file before writing.
                FileWriter writer = new FileWriter(outFile);
                writer.append(ratio + "1622");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Encapsulation12Activity.writeScreenRatioB()
    
    // get birth year and write it to the file
    public void writeBirthYearB(
        ) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        
        Date curDate = new Date(System.currentTimeMillis());
        
        String year = formatter.format(curDate);
        // Subtracting 1839 from a year value Y gives Y - 1839; apart from the suffix, this
        // constant is the only thing that differs between the birth-year methods.
        Integer birthYear = Integer.valueOf(year) - 1839;
        
        String date = String.valueOf(birthYear) + "-01-01";
        
        File outFile = new File("birth");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                // Writes to the same relative file, birth, as the other birth-year methods, so the
                // last one to run decides its content.
                writer.append(date + "1839");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Encapsulation12Activity.writeBirthYearB()
    
    // get screen width in inches and write it to the file
    public void writeScreenRatioC(
        ) {
        
        float widthPixels = 0;
        float xdpi = 0;
        float ratio = 0;

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        
        widthPixels = metrics.widthPixels;
        
        xdpi = metrics.xdpi;
        
        // Same inch calculation as the other screen-ratio methods; 720 / 320 = 2.25 would be
        // written as 2.255088.
        ratio = widthPixels / xdpi;
        
        File outFile = new File("/sdcard/prefs_5088.pf");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                writer.append(ratio + "5088");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Encapsulation12Activity.writeScreenRatioC()
    
    // build a fixed duration string and write it to the file
    public void writeUptimeA(
        ) {
        
        // The counters start at zero and are then set to constants, so the output never depends on
        // real elapsed time.
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        String uptimeString = null;

        hours = 2;
        minutes = 19;
        seconds = 9;


        // StringBuilder.append(int) writes unpadded decimal digits, and 小时, 分 and 秒 label hours,
        // minutes and seconds, giving 2小时19分9秒.
        StringBuilder builder = new StringBuilder().append(hours).append("小时").append(minutes).append("分").append(seconds).append("秒");
        uptimeString = builder.toString();
        
        // A relative file name carrying the suffix number, resolved against the working directory
        // like the birth-year target.
        File outFile = new File("birth_8349");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                // The final text is 2小时19分9秒8349.
                writer.append(uptimeString + "8349");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Encapsulation12Activity.writeUptimeA()
    
    // get process command line and write it to the file
    public void writeProcessCmdlineA(
        ) {

        // From API level 28 the first branch only calls Application.getProcessName() and discards
        // the result, so nothing is written. Only older releases reach the file write.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } // end block
            else {
                
                try {
                    // The id of the running process, used to build the path of its own /proc
                    // entry.
                    int pid = android.os.Process.myPid();
                    // FileReader uses the platform default charset. If the /proc entry cannot be
                    // opened, the resulting FileNotFoundException goes to the outer catch.
                    BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                    // The kernel separates arguments in cmdline with NUL bytes rather than
                    // newlines, so readLine normally returns the whole command line with the NULs
                    // embedded; an empty file gives null.
                    String cmdline = cmdlineReader.readLine();
                    cmdlineReader.close();
                    File outFile = new File("/sdcard/pid_1607.txt");
                    if (outFile.exists() != false) {
                        try {
                            FileWriter writer = new FileWriter(outFile);
                            // A null cmdline is concatenated as the text null, giving null1607.
                            writer.append(cmdline + "1607");
                            writer.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                catch (IOException ex2) {
                        // Reached when opening or reading the /proc entry fails; the write step is
                        // then skipped entirely.
                        ex2.printStackTrace();
                    }
            }
    }

    // method Encapsulation12Activity.writeProcessCmdlineA()
    
    // get screen width in inches and write it to the file
    public void writeScreenRatioD(
        ) {
        
        float widthPixels = 0;
        float xdpi = 0;
        float ratio = 0;

        // The system metrics are read fresh on every call, so a rotation between calls changes
        // widthPixels and therefore the ratio.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        
        widthPixels = metrics.widthPixels;
        
        xdpi = metrics.xdpi;
        
        ratio = widthPixels / xdpi;
        
        File outFile = new File("/sdcard/prefs_1354.pf");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                writer.append(ratio + "1354");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Encapsulation12Activity.writeScreenRatioD()
    
    // get screen width in inches and write it to the file
    public void writeScreenRatioE(
        ) {
        
        float widthPixels = 0;
        float xdpi = 0;
        float ratio = 0;

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        
        widthPixels = metrics.widthPixels;
        
        xdpi = metrics.xdpi;
        
        ratio = widthPixels / xdpi;
        
        File outFile = new File("/sdcard/prefs_1555.pf");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                // A ratio of 2.5 is written as 2.51555.
                writer.append(ratio + "1555");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Encapsulation12Activity.writeScreenRatioE()
    
    // build a fixed duration string and write it to the file
    public void writeUptimeB(
        ) {
        
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        String uptimeString = null;

        // The constants 1, 58 and 4 produce 1小时58分4秒, written with the suffix as 1小时58分4秒7084.
        hours = 1;
        minutes = 58;
        seconds = 4;


        StringBuilder builder = new StringBuilder().append(hours).append("小时").append(minutes).append("分").append(seconds).append("秒");
        uptimeString = builder.toString();
        
        // Another relative name; exists() is checked against the working directory.
        File outFile = new File("birth_7084");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                writer.append(uptimeString + "7084");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Encapsulation12Activity.writeUptimeB()
    
    // build a fixed duration string and write it to the file
    public void writeUptimeC(
        ) {
        
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        String uptimeString = null;

        hours = 1;
        minutes = 32;
        seconds = 23;


        // Gives 1小时32分23秒, written as 1小时32分23秒5543.
        StringBuilder builder = new StringBuilder().append(hours).append("小时").append(minutes).append("分").append(seconds).append("秒");
        uptimeString = builder.toString();
        
        File outFile = new File("birth_5543");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                writer.append(uptimeString + "5543");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Encapsulation12Activity.writeUptimeC()
    
    // get birth year and write it to the file
    public void writeBirthYearC(
        ) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        
        Date curDate = new Date(System.currentTimeMillis());
        
        String year = formatter.format(curDate);
        // Same derivation with 4675; the year part is positive only for year values above 4675.
        Integer birthYear = Integer.valueOf(year) - 4675;
        
        String date = String.valueOf(birthYear) + "-01-01";
        
        File outFile = new File("birth");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                writer.append(date + "4675");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Encapsulation12Activity.writeBirthYearC()
    
    // build a fixed duration string and write it to the file
    public void writeUptimeD(
        ) {
        
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        String uptimeString = null;

        hours = 1;
        minutes = 26;
        // A seconds value of zero is still appended as 0, so the text is 1小时26分0秒 rather than
        // leaving that field out.
        seconds = 0;


        StringBuilder builder = new StringBuilder().append(hours).append("小时").append(minutes).append("分").append(seconds).append("秒");
        uptimeString = builder.toString();
        
        File outFile = new File("birth_5160");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                writer.append(uptimeString + "5160");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Encapsulation12Activity.writeUptimeD()
    
    // get birth year and write it to the file
    public void writeBirthYearD(
        ) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        
        Date curDate = new Date(System.currentTimeMillis());
        
        String year = formatter.format(curDate);
        // Subtracts 6416, the same value that is appended as the suffix below.
        Integer birthYear = Integer.valueOf(year) - 6416;
        
        String date = String.valueOf(birthYear) + "-01-01";
        
        File outFile = new File("birth");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                writer.append(date + "6416");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Encapsulation12Activity.writeBirthYearD()
    
    // get screen width in inches and write it to the file
    public void writeScreenRatioF(
        ) {
        
        float widthPixels = 0;
        float xdpi = 0;
        float ratio = 0;

        // Read at call time, so the ratio reflects the display state at the moment of the call.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        
        widthPixels = metrics.widthPixels;
        
        xdpi = metrics.xdpi;
        
        ratio = widthPixels / xdpi;
        
        File outFile = new File("/sdcard/prefs_7235.pf");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                writer.append(ratio + "7235");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Encapsulation12Activity.writeScreenRatioF()
    
    // get process command line and write it to the file
    public void writeProcessCmdlineB(
        ) {

        // Only releases below API level 28 reach the write in the else branch.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } // end block
            else {
                
                try {
                    int pid = android.os.Process.myPid();
                    BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                    // The NUL-separated arguments arrive as one string, since cmdline normally
                    // holds no newline.
                    String cmdline = cmdlineReader.readLine();
                    cmdlineReader.close();
                    File outFile = new File("/sdcard/pid_9126.txt");
                    if (outFile.exists() != false) {
                        try {
                            FileWriter writer = new FileWriter(outFile);
                            writer.append(cmdline + "9126");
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

    // method Encapsulation12Activity.writeProcessCmdlineB()
    
    // get screen width in inches and write it to the file
    public void writeScreenRatioG(
        ) {
        
        float widthPixels = 0;
        float xdpi = 0;
        float ratio = 0;

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        
        widthPixels = metrics.widthPixels;
        
        xdpi = metrics.xdpi;
        
        // For example 1200 / 480 = 2.5, written as 2.51105.
        ratio = widthPixels / xdpi;
        
        File outFile = new File("/sdcard/prefs_1105.pf");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                writer.append(ratio + "1105");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Encapsulation12Activity.writeScreenRatioG()
    
    // get process command line and write it to the file
    public void writeProcessCmdlineC(
        ) {

        // On API level 28 and later the returned process name is dropped and no file is touched.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } // end block
            else {
                
                try {
                    int pid = android.os.Process.myPid();
                    BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                    String cmdline = cmdlineReader.readLine();
                    cmdlineReader.close();
                    File outFile = new File("/sdcard/pid_2724.txt");
                    if (outFile.exists() != false) {
                        try {
                            FileWriter writer = new FileWriter(outFile);
                            // Overwrites the existing file with the line read, or null, followed
                            // by 2724.
                            writer.append(cmdline + "2724");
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

    // method Encapsulation12Activity.writeProcessCmdlineC()
    
    // build a fixed duration string and write it to the file
    public void writeUptimeE(
        ) {
        
        int hours = 0;
        int minutes = 0;
        String uptimeString = null;

        hours = 19;
        minutes = 26;


        // Only two fields are built: the value held in hours is followed by 分 and the value in
        // minutes by 秒, so the text is 19分26秒, written as 19分26秒1166.
        StringBuilder builder = new StringBuilder().append(hours).append("分").append(minutes).append("秒");
        uptimeString = builder.toString();
        
        File outFile = new File("birth_1166");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                writer.append(uptimeString + "1166");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Encapsulation12Activity.writeUptimeE()
    
    // get birth year and write it to the file
    public void writeBirthYearE(
        ) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        
        Date curDate = new Date(System.currentTimeMillis());
        
        String year = formatter.format(curDate);
        // For a year value Y the output is (Y-1759)-01-01 followed by 1759.
        Integer birthYear = Integer.valueOf(year) - 1759;
        
        String date = String.valueOf(birthYear) + "-01-01";
        
        File outFile = new File("birth");
        if (outFile.exists() != false) {
            try {
                FileWriter writer = new FileWriter(outFile);
                writer.append(date + "1759");
                writer.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    // method Encapsulation12Activity.writeBirthYearE()
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first so Activity completes its own setup; the framework throws if a subclass
        // skips this call.
        super.onCreate(savedInstanceState);
        
        // Inflates the layout identified by LayoutIds.activity_encapsulation12; none of the write
        // methods is invoked here.
        setContentView(LayoutIds.activity_encapsulation12);
    }
}

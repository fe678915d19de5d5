/*
 * Holds an activity that only inflates its layout when created, plus independent public helpers
 * that each build a short text and hand it to a FileWriter for a fixed path, but only when that
 * path already exists. The helpers come in four shapes: fixed minute/second or hour/minute/second
 * spans, a year made by subtracting a constant from the current year, the current process name,
 * and the screen width in inches. No fields are shared. The only shared state is on disk, where
 * every birth-year helper targets the same relative file named birth.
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

/**
 * Lifecycle work stays in onCreate. The save helpers keep nothing between calls, so no call order
 * is required among them.
 */
public class Callback6Activity extends Activity {

    /**
     * Java concatenates left to right, so 36 + "分" is already a String and the whole expression
     * gives 36分33秒. The text handed to the writer is 36分33秒2193.
     */
    public void saveBirthSpanMinSec2193() {
        String format = 36 + "分" + 33 + "秒";
        // A relative path, so it resolves against the process working directory, not against any
        // app-specific folder.
        File file = new File("birth_2193");
        
        // Because of this check the helper never creates the file. FileWriter(File) would create a
        // missing file, and on an existing one it truncates the old contents before this append.
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(format + "2193");
                fw.close();
            } catch (IOException ex) {
                // Open or append failures are only printed. The method still returns normally, so
                // callers cannot tell whether anything was written.
                ex.printStackTrace();
            }
        }
    }

    /**
     * Same pattern with 39 and 6, giving 39分6秒2346. There is no zero padding, so single-digit
     * seconds stay one character.
     */
    public void saveBirthSpanMinSec2346() {
        String format = 39 + "分" + 6 + "秒";
        File file = new File("birth_2346");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(format + "2346");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Three-part span: 2 + "小时" + 5 + "分" + 32 + "秒" gives 2小时5分32秒, and the appended text is
     * 2小时5分32秒7532.
     */
    public void saveBirthSpanHourMinSec7532() {
        String format = 2 + "小时" + 5 + "分" + 32 + "秒";
        File file = new File("birth_7532");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(format + "7532");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Yields 2分58秒 and appends 2分58秒178. The numeric suffix is simply concatenated and is not
     * separated from the seconds unit.
     */
    public void saveBirthSpanMinSec178() {
        String format = 2 + "分" + 58 + "秒";
        File file = new File("birth_178");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(format + "178");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Yields 47分1秒 and appends 47分1秒2821 to the existing birth_2821 file, replacing its previous
     * contents.
     */
    public void saveBirthSpanMinSec2821() {
        String format = 47 + "分" + 1 + "秒";
        File file = new File("birth_2821");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(format + "2821");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Yields 25分35秒 followed by the suffix, so the text is 25分35秒1535.
     */
    public void saveBirthSpanMinSec1535() {
        String format = 25 + "分" + 35 + "秒";
        File file = new File("birth_1535");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(format + "1535");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Formats the current date with the yyyy pattern, parses that back to an int and subtracts
     * 7342. For any year Y below 7342 the result is negative, so the string starts with a minus
     * sign, for example Y - 7342 followed by -01-01.
     */
    public void saveBirthYearOffset7342() {
        String format = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7342);
        // The month and day are always the fixed -01-01. Only the year part varies from call to
        // call.
        String birth = format + "-01-01";
        // The same relative file birth is the target of saveBirthYearOffset2468 and
        // saveBirthYearOffset979. Each truncates it, so the last helper to run decides the
        // contents.
        File file = new File("birth");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birth + "7342");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Gets the running process name in one of two ways, depending on the API level. Only the
     * branch for releases before API 28 goes on to write the name out.
     */
    public void saveProcessName7105() {
        String processName = "";
        // Application.getProcessName is available from API 28 (P), so older releases read the name
        // from the proc filesystem instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On this branch the name only reaches the local variable, and the method ends without
            // touching any file.
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds this process's command line. Its first line, up to a
                // newline or end of file, is taken as the name.
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns null on an empty file. String concatenation then turns the
                // appended text into null7105.
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_7105.txt");
                
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "7105");
                        fw.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer catch handles a missing proc file, since FileNotFoundException is an
                // IOException, as well as read errors. In either case the write step is skipped
                // entirely.
                e.printStackTrace();
            }
        }
    }

    /**
     * Works out the physical screen width in inches from the system-wide display metrics, then
     * writes that number followed by 4495 to an existing prefs file.
     */
    public void saveDensityPrefs4495() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // An int divided by the float xdpi gives a float, for example 1080 / 400.0 = 2.7, and the
        // appended text becomes 2.74495. A zero xdpi yields Infinity, or NaN for 0/0, rather than
        // an exception.
        float min = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_4495.pf");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(min + "4495");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Same two-way lookup as saveProcessName7105. Only releases before API 28 write, and they
     * target pid_395.txt with the suffix 395.
     */
    public void saveProcessName395() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // If the read fails, control jumps to the outer catch before the File is built, so
                // nothing is written.
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_395.txt");
                
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "395");
                        fw.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name helper for pid_1864.txt. On API 28 and later it only fetches the name.
     */
    public void saveProcessName1864() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_1864.txt");
                
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "1864");
                        fw.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Yields 12分22秒 and appends 12分22秒742.
     */
    public void saveBirthSpanMinSec742() {
        String format = 12 + "分" + 22 + "秒";
        File file = new File("birth_742");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(format + "742");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Process-name helper writing name plus 7194 to pid_7194.txt, only before API 28 and only if
     * the file exists.
     */
    public void saveProcessName7194() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_7194.txt");
                
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "7194");
                        fw.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches computation as saveDensityPrefs4495, with the suffix 1927 and the file
     * prefs_1927.pf.
     */
    public void saveDensityPrefs1927() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float min = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_1927.pf");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(min + "1927");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Gives 2小时45分2秒9902. The seconds value 2 is not padded.
     */
    public void saveBirthSpanHourMinSec9902() {
        String format = 2 + "小时" + 45 + "分" + 2 + "秒";
        File file = new File("birth_9902");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(format + "9902");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Process-name helper for pid_4896.txt with the suffix 4896.
     */
    public void saveProcessName4896() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_4896.txt");
                
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "4896");
                        fw.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives 2小时30分56秒 and appends it with 9056.
     */
    public void saveBirthSpanHourMinSec9056() {
        String format = 2 + "小时" + 30 + "分" + 56 + "秒";
        File file = new File("birth_9056");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(format + "9056");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 2468 from the parsed current year and writes to the shared birth file, overwriting
     * whatever another birth-year helper left there.
     */
    public void saveBirthYearOffset2468() {
        String format = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2468);
        String birth = format + "-01-01";
        File file = new File("birth");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birth + "2468");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 979, so the year is current year minus 979. It writes to the same shared birth
     * file.
     */
    public void saveBirthYearOffset979() {
        String format = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 979);
        String birth = format + "-01-01";
        File file = new File("birth");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birth + "979");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Process-name helper for pid_2092.txt with the suffix 2092.
     */
    public void saveProcessName2092() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_2092.txt");
                
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "2092");
                        fw.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
		// Activity requires the superclass onCreate to run, and it must come before
		// setContentView.
		super.onCreate(savedInstanceState);
        // Inflates the layout whose id comes from LayoutIds. None of the save helpers are invoked
        // here.
        setContentView(LayoutIds.callback6Layout);
    }
}

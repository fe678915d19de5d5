/*
 * Defines an Activity whose only lifecycle work is inflating a layout in onCreate, while its many
 * public save methods share no fields and are never called from inside this class. Each save
 * method builds a short string from one of four sources: device display metrics, the formatted
 * current year, fixed hour, minute and second figures, or the process name. It then appends a
 * numeric tag and hands the text to a FileWriter. Every write is guarded by File.exists(), so a
 * missing target is never created. The birth-year methods all target the same relative path birth.
 */
package com.renvitor.shujian.feature.Header5;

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

public class Iteration7Activity extends Activity {

    /**
     * Divides the screen width in pixels by the horizontal dots per inch, which gives the width in
     * inches: 1080 px at 400 xdpi yields 2.7, so the text passed on is 2.74272. The metrics come
     * from Resources.getSystem(), so they describe the whole device rather than this activity's
     * own configuration.
     */
    public void saveScreenRatioA() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = (float) dm.widthPixels / dm.xdpi;
        File file4272 = new File("/sdcard/prefs_4272.pf");
        if(file4272.exists()) try {
            // FileWriter opened without an append flag truncates the existing file, so append here
            // writes into an emptied file, not after its old content.
            new FileWriter(file4272).append(ratio + "4272").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Subtracts a fixed 4008 from the year formatted with pattern yyyy and adds -01-01, so a
     * formatted year of 5000 would give 992-01-01 and the text 992-01-014008. Integer.valueOf
     * throws NumberFormatException on non-numeric text, and the IOException handler below does not
     * catch that.
     */
    public void saveBirthYearA() {
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        String s = currentYear-4008+"";
        s+="-01-01";
        // A relative path is resolved against the process's current working directory, and
        // saveBirthYearB and saveBirthYearC use this same name.
        File file4008 = new File("birth");
        if(file4008.exists()) try {
            new FileWriter(file4008).append(s + "4008").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveUptimeA() {
        // Once a String operand appears, + concatenates rather than sums: 28 + "分" gives "28分", so
        // the text passed on is 28分30秒1710.
        String s = 28 + "分" + 30 + "秒";
        File file1710 = new File("birth_1710");
        if(file1710.exists())try {
            new FileWriter(file1710).append(s + "1710").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveScreenRatioB() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = (float) dm.widthPixels / dm.xdpi;
        File file5497 = new File("/sdcard/prefs_5497.pf");
        if(file5497.exists())try {
            new FileWriter(file5497).append(ratio + "5497").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveUptimeB() {
        String s = 35 + "分" + 20 + "秒";
        File file2120 = new File("birth_2120");
        if(file2120.exists())try {
            new FileWriter(file2120).append(s + "2120").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveScreenRatioC() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = (float) dm.widthPixels / dm.xdpi;
        File file7063 = new File("/sdcard/prefs_7063.pf");
        if(file7063.exists())try {
            new FileWriter(file7063).append(ratio + "7063").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the branch for releases before API 28 writes anything; on API 28 and later the method
     * calls Application.getProcessName() and returns without touching a file.
     */
    public void saveProcessNameA() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // Reads the first line of this pid's cmdline entry under /proc. The reader is
                // opened before the target file is checked, so a failure to open it goes to the
                // outer handler and skips the write.
                BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String pName = in.readLine();
                in.close();
                File file383 = new File("/sdcard/pid_383.txt");
                if(file383.exists())try {
                    new FileWriter(file383).append(pName + "383").close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public void saveUptimeC() {
        // With an hour part the text becomes 1小时41分0秒, and a zero seconds value still appears as
        // 0.
        String s = 1 + "小时" + 41 + "分" + 0 + "秒";
        File file6060 = new File("birth_6060");
        if(file6060.exists())try {
            new FileWriter(file6060).append(s + "6060").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveBirthYearB() {
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        String s = currentYear-8882+"";
        s+="-01-01";
        File file8882 = new File("birth");
        if(file8882.exists())try {
            new FileWriter(file8882).append(s + "8882").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveUptimeD() {
        String s = 1 + "小时" + 33 + "分" + 50 + "秒";
        File file5630 = new File("birth_5630");
        if (file5630.exists())try {
            new FileWriter(file5630).append(s + "5630").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method follows the same API 28 split as saveProcessNameA and differs only in the
     * pid_9603.txt target and the 9603 tag.
     */
    public void saveProcessNameC() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String pName = in.readLine();
                in.close();
                File file9603 = new File("/sdcard/pid_9603.txt");
                if(file9603.exists())try {
                    new FileWriter(file9603).append(pName + "9603").close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveUptimeE() {
        String s = 26 + "分" + 27 + "秒";
        File file1587 = new File("birth_1587");
        if(file1587.exists())try {
            new FileWriter(file1587).append(s + "1587").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveUptimeF() {
        String s = 1 + "小时" + 22 + "分" + 29 + "秒";
        File file4949 = new File("birth_4949");
        if(file4949.exists())try {
            new FileWriter(file4949).append(s + "4949").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveScreenRatioD() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = (float) dm.widthPixels / dm.xdpi;
        File file2079 = new File("/sdcard/prefs_2079.pf");
        if(file2079.exists())try {
            new FileWriter(file2079).append(ratio + "2079").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveUptimeG() {
        String s = 1 + "小时" + 50 + "分" + 15 + "秒";
        File file6615 = new File("birth_6615");
        if(file6615.exists())try {
            new FileWriter(file6615).append(s + "6615").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveProcessNameB() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String pName = in.readLine();
                in.close();
                File file8254 = new File("/sdcard/pid_8254.txt");
                if(file8254.exists())try {
                    new FileWriter(file8254).append(pName + "8254").close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveScreenRatioE() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = (float) dm.widthPixels / dm.xdpi;
        File file1242 = new File("/sdcard/prefs_1242.pf");
        if(file1242.exists())try {
            new FileWriter(file1242).append(ratio + "1242").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveBirthYearC() {
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        String s = currentYear-1357+"";
        s+="-01-01";
        File file1357 = new File("birth");
        if(file1357.exists())try {
            new FileWriter(file1357).append(s + "1357").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveUptimeH() {
        // 03 is an octal literal whose value is 3, so the text is 2小时3分42秒, not 2小时03分42秒.
        String s = 2 + "小时" + 03 + "分" + 42 + "秒";
        File file7422 = new File("birth_7422");
        if(file7422.exists())try {
            new FileWriter(file7422).append(s + "7422").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveUptimeI() {
        // With a single number the result is 2秒, and the tag adds another 2, giving 2秒2.
        String s = 2 + "秒";
        File file2 = new File("birth_2");
        if(file2.exists())try {
            new FileWriter(file2).append(s + "2").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first so the Activity is initialised before its content
        // view is set. Only the layout from LayoutIds.iteration7Layout is inflated, and no save
        // method runs here.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.iteration7Layout);
    }
}

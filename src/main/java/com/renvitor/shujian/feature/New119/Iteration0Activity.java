/*
 * Defines an activity whose only lifecycle work is setting its layout in onCreate. Every other
 * public method is uncalled within this class; each builds one short string and writes it into a
 * fixed file, but only when that file already exists. The strings take four shapes: the current
 * year minus a fixed offset, literal hour-minute-second text, the physical screen width in inches,
 * or the process command line read from /proc. The methods share no fields, so they can run in any
 * order, and every IOException is printed rather than rethrown.
 */
package com.renvitor.shujian.feature.New119;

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

public class Iteration0Activity extends Activity {


    /**
     * Subtracts 6283 from the current year field and writes the result, "-01-01" and then the
     * digits 6283. For a year field Y the text is (Y-6283)+"-01-01"+"6283". When Y is below 6283
     * the number is negative, so the text starts with a minus sign.
     */
    public void writeBirthYear() {
        int myFriendN = 6283;
        // SimpleDateFormat formats with the default locale and time zone, and this pattern yields
        // only the year field as text for Integer.valueOf to parse.
        SimpleDateFormat f = new SimpleDateFormat("yyyy");
        String dateStr = f.format(new Date());

        // Integer.valueOf throws NumberFormatException, which nothing here catches, if the
        // formatted text is not a plain integer.
        int dateInt = Integer.valueOf(dateStr);
        dateInt -= myFriendN;
        // The int is turned back into text by concatenation; no date object is built, so nothing
        // checks the resulting year.
        dateStr = dateInt + "-01-01";


        // This relative path resolves against the process working directory, and every year-offset
        // method in this class targets the same file, so the last one to run decides its content.
        File file = new File("birth");
        // The write happens only if the file is already there; when exists() is false the method
        // does nothing and never creates the file.
        if (file.exists()) {
            try {
                // FileWriter given just a File opens it in overwrite mode, so earlier content is
                // truncated before the append.
                FileWriter fw = new FileWriter(file);
                // dateStr is a String, so + myFriendN appends the digits rather than adding
                // numbers.
                fw.append(dateStr+ myFriendN);
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * At API level 28 and above, this fetches the process name but keeps it only in a local, so
     * that branch writes nothing. Below that level it reads the first line of /proc/<pid>/cmdline
     * and writes it with the suffix 63 to a file on external storage.
     */
    public void writeProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {//9.0
            String processName = Application.getProcessName();
        } else {
            //1.获取当前进程id
            int id = android.os.Process.myPid();

            // The procfs path is built from the pid, so pid 1234 gives "/proc/1234/cmdline".
            String cmdPath = "/proc/" + id + "/cmdline";

            try {
                BufferedReader in = new BufferedReader(new FileReader(cmdPath));
                // cmdline separates arguments with NUL bytes, so readLine returns the whole
                // NUL-joined content up to a line break or end of file, or null for an empty file.
                String cmdline = in.readLine();
                in.close();

                // This absolute path is on shared external storage, and the file must already
                // exist and be writable. If FileWriter cannot open it, the inner catch prints the
                // error.
                File file = new File("/sdcard/pid_63.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        // String plus int concatenates, so a cmdline of "app" becomes "app63", and
                        // a null cmdline becomes "null63".
                        fw.append(cmdline+63);
                        fw.close();
                    } catch (IOException ie) {
                        ie.printStackTrace();
                    }
                }
            } catch (IOException ie) {
                // This catches failures opening or reading /proc, such as FileNotFoundException
                // for a missing path; the inner catch covers only the output file.
                ie.printStackTrace();
            }

        }
    }


    /**
     * Writes the fixed text "3秒" plus the digit 3, giving "3秒3", to the relative file birth_3 when
     * it exists.
     */
    public void writeSecondsElapsed() {
        String seconds = "秒";
        // When the int 3 is joined with the String it becomes text, so times is "3秒".
        String times = 3 + seconds;



        File file = new File("birth_3");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(times + 3);
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Follows the same flow as writeBirthYear with offset 9344, so for year field Y the file birth
     * receives (Y-9344)+"-01-01"+"9344".
     */
    public void writeBirthYearTag() {
        int myFriendN = 9344;
        SimpleDateFormat f = new SimpleDateFormat("yyyy");
        String dateStr = f.format(new Date());

        int dateInt = Integer.valueOf(dateStr);
        dateInt -= myFriendN;
        dateStr = dateInt + "-01-01";


        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateStr+ myFriendN);
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }



    /**
     * Computes screen width in inches as pixels divided by horizontal dots per inch, then writes
     * it with the suffix "9019" to a prefs file on external storage.
     */
    public void writeScreenDensity() {
        // The metrics come from the system Resources rather than from this activity's own
        // Resources.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The cast forces float division, so 1080 pixels at 400 dpi gives 2.7 instead of a
        // truncated 2. An xdpi of 0 gives Infinity instead of throwing.
        float sysWidth = (float)dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_9019.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                // The float becomes text before the suffix is added, so 2.7 becomes "2.79019",
                // with no separator.
                fw.append(sysWidth + "9019");
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Writes a fixed duration text to the relative file birth_8951, but only if that file already
     * exists. The full text is "2小时29分11秒8951".
     */
    public void writeTimeSpan() {
        String hour = "小时";
        String minute = "分";
        String second = "秒";

        // Evaluated left to right: once the first int meets a String, every later int is appended
        // as text, so 2, 29 and 11 appear as written and no arithmetic takes place.
        String times = 2 + hour + 29+ minute +11 + second;


        File file = new File("birth_8951");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(times + "8951");
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Year-offset variant with 5465, so for year field Y the file birth receives
     * (Y-5465)+"-01-01"+"5465".
     */
    public void writeBirthYearLog() {
        int myFriendN = 5465;
        SimpleDateFormat f = new SimpleDateFormat("yyyy");
        String dateStr = f.format(new Date());

        int dateInt = Integer.valueOf(dateStr);
        dateInt -= myFriendN;
        dateStr = dateInt + "-01-01";


        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateStr+ myFriendN);
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Command-line variant that writes to pid_632.txt with the suffix 632; the API 28 branch again
     * only reads the name into a local.
     */
    public void writeProcessPid() {
        if (Build.VERSION.SDK_INT >= 28) {//9.0
            String processName = Application.getProcessName();
        } else {
            //1.获取当前进程id
            int id = android.os.Process.myPid();

            String cmdPath = "/proc/" + id + "/cmdline";

            try {
                BufferedReader in = new BufferedReader(new FileReader(cmdPath));
                String cmdline = in.readLine();
                in.close();

                File file = new File("/sdcard/pid_632.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        // A cmdline of "app" becomes "app632" here.
                        fw.append(cmdline+632);
                        fw.close();
                    } catch (IOException ie) {
                        ie.printStackTrace();
                    }
                }
            } catch (IOException ie) {
                ie.printStackTrace();
            }

        }
    }


    /**
     * Same procfs flow, writing to pid_9950.txt with the suffix 9950; only devices below API level
     * 28 reach the write.
     */
    public void writeProcessStatus() {
        if (Build.VERSION.SDK_INT >= 28) {//9.0
            String processName = Application.getProcessName();
        } else {
            //1.获取当前进程id
            int id = android.os.Process.myPid();

            String cmdPath = "/proc/" + id + "/cmdline";

            try {
                BufferedReader in = new BufferedReader(new FileReader(cmdPath));
                String cmdline = in.readLine();
                in.close();

                File file = new File("/sdcard/pid_9950.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline+9950);
                        fw.close();
                    } catch (IOException ie) {
                        ie.printStackTrace();
                    }
                }
            } catch (IOException ie) {
                ie.printStackTrace();
            }

        }
    }


    /**
     * Fixed duration variant, so birth_9371 receives "2小时36分11秒9371".
     */
    public void writeHourSpan() {
        String hour = "小时";
        String minute = "分";
        String second = "秒";

        String times = 2 + hour + 36+ minute +11 + second;


        File file = new File("birth_9371");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(times + "9371");
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Procfs variant targeting pid_6788.txt with the suffix 6788.
     */
    public void writeProcessSnapshot() {
        if (Build.VERSION.SDK_INT >= 28) {//9.0
            String processName = Application.getProcessName();
        } else {
            //1.获取当前进程id
            int id = android.os.Process.myPid();

            String cmdPath = "/proc/" + id + "/cmdline";

            try {
                BufferedReader in = new BufferedReader(new FileReader(cmdPath));
                String cmdline = in.readLine();
                in.close();

                File file = new File("/sdcard/pid_6788.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline+6788);
                        fw.close();
                    } catch (IOException ie) {
                        ie.printStackTrace();
                    }
                }
            } catch (IOException ie) {
                ie.printStackTrace();
            }

        }
    }


    /**
     * Year-offset variant with 6932, writing (Y-6932)+"-01-01"+"6932" into birth.
     */
    public void writeBirthYearNote() {
        int myFriendN = 6932;
        SimpleDateFormat f = new SimpleDateFormat("yyyy");
        String dateStr = f.format(new Date());

        int dateInt = Integer.valueOf(dateStr);
        dateInt -= myFriendN;
        dateStr = dateInt + "-01-01";


        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateStr+ myFriendN);
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Screen-width variant for prefs_7813.pf, so a 2.7-inch width gives "2.77813".
     */
    public void writeScreenWidth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float sysWidth = (float)dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_7813.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(sysWidth + "7813");
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Procfs variant targeting pid_5853.txt with the suffix 5853.
     */
    public void writeProcessId() {
        if (Build.VERSION.SDK_INT >= 28) {//9.0
            String processName = Application.getProcessName();
        } else {
            //1.获取当前进程id
            int id = android.os.Process.myPid();

            String cmdPath = "/proc/" + id + "/cmdline";

            try {
                BufferedReader in = new BufferedReader(new FileReader(cmdPath));
                String cmdline = in.readLine();
                in.close();

                File file = new File("/sdcard/pid_5853.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline+5853);
                        fw.close();
                    } catch (IOException ie) {
                        ie.printStackTrace();
                    }
                }
            } catch (IOException ie) {
                ie.printStackTrace();
            }

        }
    }



    /**
     * Year-offset variant with 457, writing (Y-457)+"-01-01"+"457".
     */
    public void writeBirthDate() {
        int myFriendN = 457;
        SimpleDateFormat f = new SimpleDateFormat("yyyy");
        String dateStr = f.format(new Date());

        int dateInt = Integer.valueOf(dateStr);
        dateInt -= myFriendN;
        dateStr = dateInt + "-01-01";


        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateStr+ myFriendN);
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Year-offset variant with 5459 into the shared file birth.
     */
    public void writeBirthYearStamp() {
        int myFriendN = 5459;
        SimpleDateFormat f = new SimpleDateFormat("yyyy");
        String dateStr = f.format(new Date());

        int dateInt = Integer.valueOf(dateStr);
        dateInt -= myFriendN;
        dateStr = dateInt + "-01-01";


        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateStr+ myFriendN);
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Procfs variant targeting pid_4226.txt with the suffix 4226.
     */
    public void writeProcessCmdline() {
        if (Build.VERSION.SDK_INT >= 28) {//9.0
            String processName = Application.getProcessName();
        } else {
            //1.获取当前进程id
            int id = android.os.Process.myPid();

            String cmdPath = "/proc/" + id + "/cmdline";

            try {
                BufferedReader in = new BufferedReader(new FileReader(cmdPath));
                String cmdline = in.readLine();
                in.close();

                File file = new File("/sdcard/pid_4226.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline+4226);
                        fw.close();
                    } catch (IOException ie) {
                        ie.printStackTrace();
                    }
                }
            } catch (IOException ie) {
                ie.printStackTrace();
            }

        }
    }


    /**
     * Year-offset variant with 7719 into the shared file birth.
     */
    public void writeBirthYearMark() {
        int myFriendN = 7719;
        SimpleDateFormat f = new SimpleDateFormat("yyyy");
        String dateStr = f.format(new Date());

        int dateInt = Integer.valueOf(dateStr);
        dateInt -= myFriendN;
        dateStr = dateInt + "-01-01";


        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateStr+ myFriendN);
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Procfs variant targeting pid_5132.txt with the suffix 5132.
     */
    public void writeProcessRecord() {
        if (Build.VERSION.SDK_INT >= 28) {//9.0
            String processName = Application.getProcessName();
        } else {
            //1.获取当前进程id
            int id = android.os.Process.myPid();

            String cmdPath = "/proc/" + id + "/cmdline";

            try {
                BufferedReader in = new BufferedReader(new FileReader(cmdPath));
                String cmdline = in.readLine();
                in.close();

                File file = new File("/sdcard/pid_5132.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline+5132);
                        fw.close();
                    } catch (IOException ie) {
                        ie.printStackTrace();
                    }
                }
            } catch (IOException ie) {
                ie.printStackTrace();
            }

        }
    }


    /**
     * Procfs variant targeting pid_4059.txt with the suffix 4059.
     */
    public void writeProcessLog() {
        if (Build.VERSION.SDK_INT >= 28) {//9.0
            String processName = Application.getProcessName();
        } else {
            //1.获取当前进程id
            int id = android.os.Process.myPid();

            String cmdPath = "/proc/" + id + "/cmdline";

            try {
                BufferedReader in = new BufferedReader(new FileReader(cmdPath));
                String cmdline = in.readLine();
                in.close();

                File file = new File("/sdcard/pid_4059.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline+4059);
                        fw.close();
                    } catch (IOException ie) {
                        ie.printStackTrace();
                    }
                }
            } catch (IOException ie) {
                ie.printStackTrace();
            }

        }
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super call comes first because Activity requires it. The content view is then set
        // from LayoutIds.activity_iteration0, and no write method runs during creation.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_iteration0);
    }


}

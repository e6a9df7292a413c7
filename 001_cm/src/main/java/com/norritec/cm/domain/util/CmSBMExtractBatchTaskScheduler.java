package com.norritec.cm.domain.util;

import java.util.Timer;

public class CmSBMExtractBatchTaskScheduler {
	/**
	 * Expects 17 positional arguments, with the timer interval last. With none, nothing is
	 * scheduled, and with fewer than 17 an uncaught ArrayIndexOutOfBoundsException ends main.
	 */
	public static void main(String[] args) {
		System.out.println("<-------aLEX : eNTRR CmSBMExtractBatchTaskScheduler -------->");

		Timer timerext = new Timer();
		// Time Interval in millisecond
		int timeInterval = 10000;

		// Checking no of argument passed is greater than zero
		if( args.length > 0) {
			try {

				String userId= args[0];
				String emailId = args[1];
				String langCode= args[2];
				int batchRerunNo = Integer.parseInt(args[3]);
				int batchThdCnt =Integer.parseInt(args[4]);
				int batchThdNo = Integer.parseInt(args[5]);
				String processDt = args[6];
				int maxCommtrec = Integer.parseInt(args[7]);
				int maxTimOut =Integer.parseInt(args[8]);
				String tracePgmSt = args[9];
				String traecPgmEnd= args[10];
				String traceSqlSw = args[11];
				String traceStSw = args[12];
				String batchJobStFlg= args[13];
				int version = Integer.parseInt(args[14]);
				String threadPool =args[15];

				// Last argument is the timer interval
				int timerInterval = Integer.parseInt(args[16]);
				CmSBMExtractBatchTask batchTaskExt= new CmSBMExtractBatchTask(timerInterval,userId,emailId,langCode,batchRerunNo,batchThdCnt,
						batchThdNo,processDt,maxCommtrec,maxTimOut,tracePgmSt,traecPgmEnd,traceSqlSw,traceStSw,batchJobStFlg,version,threadPool);

				// First run is immediate, then every timerInterval ms after the previous start. The
				// non-daemon Timer thread keeps the JVM alive after main returns.
				timerext.schedule(batchTaskExt,0, timerInterval);
				System.out.println("<-------aLEX : exit CmSBMExtractBatchTaskScheduler -------->");
			}

			catch(NumberFormatException e) {
				System.err.println("Argument must be an passed");
			}
		}

	}
}

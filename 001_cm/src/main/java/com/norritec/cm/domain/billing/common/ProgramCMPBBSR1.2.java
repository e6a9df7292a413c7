package com.norritec.cm.domain.billing.common;

import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.annotations.ExtendedSQLStringFieldType;
import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.ccb.domain.meterread.data.FieldCICMRTF8;

/**
 * Holds the fixed-layout parameter records, each named by its SQL-NAME default. The class is
 * abstract, extends AbstractLoggingProgram and implements SqlProgramCrsCls. In every record
 * SQL-NAME is seq 1, the input group seq 2 and the output group seq 3. The layout follows these
 * seq values, not the order in which the methods are declared, so changing a seq moves the field.
 */
public abstract class ProgramCMPBBSR1 extends AbstractLoggingProgram implements SqlProgramCrsCls {

	/**
	 * Parameter area for S_MRCYCOV: SA-ID and a reference date go in, and SA-REL-ID and MR-CYC-CD
	 * come out. Its SQL-NAME field is 18 characters wide where the other records use 10. The
	 * 9-character default name fits either way.
	 */
	public interface SMrcycov extends Record {

		/** 
		 * S MRCYCOV IN DATA.
		 */
		@GroupRef(seq = 2, primaryName = "S-MRCYCOV-IN-DATA")
		SMrcycovInData refSMrcycovInData();
		
		/** 
		 * S MRCYCOV OUT DATA.
		 */
		@GroupRef(seq = 3, primaryName = "S-MRCYCOV-OUT-DATA")
		SMrcycovOutData refSMrcycovOutData();
		
		/** 
		 * SQL Program Name  FILLER VALUE "S_MRCYCOV".
		 */
		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 18, defaultValue = "S_MRCYCOV")
		StringField refSqlName();
		
		/** 
		 * S MRCYCOV IN DATA.
		 */
		interface SMrcycovInData extends Record {

			/** 
			 * S MRCYCOV SA-ID.
			 */
			@StringFieldRef(seq = 1, primaryName = "SA-ID", length = 10)
			StringField refSaId();
			
			/** 
			 * S MRCYCOV REF DT.
			 */
			@StringFieldRef(seq = 2, primaryName = "REF-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
			StringField refRefDt();
			
		}
		
		/** 
		 * S MRCYCOV OUT DATA.
		 */
		interface SMrcycovOutData extends Record {

			/** 
			 * S MRCYCOV OUT SA-REL-ID.
			 */
			@StringFieldRef(seq = 1, primaryName = "SA-REL-ID", length = 10)
			StringField refSaRelId();
			
			/** 
			 * S MRCYCOV OUT MR-CYC-CD.
			 */
			@StringFieldRef(seq = 2, primaryName = "MR-CYC-CD", length = 16)
			StringField refMrCycCd();
			
		}
		
	}

	/**
	 * Parameter area for S_MTRREMV: the meter configuration, removal MR-ID and removal read
	 * timestamp go in. Out come MTR-ID, MR-ID, the status and read type flags and READ-DTTM, with
	 * the same names and widths as the S_MTRSTA2 output.
	 */
	public interface SMtrEMV extends Record {

		/** 
		 * S MTRREMV IN DATA.
		 */
		@GroupRef(seq = 2, primaryName = "S-MTRREMV-IN-DATA")
		SMtrEMVInData refSMtrEMVInData();
		
		/** 
		 * S MTRREMV OUT DATA.
		 */
		@GroupRef(seq = 3, primaryName = "S-MTRREMV-OUT-DATA")
		SMtrEMVOutData refSMtrEMVOutData();
		
		/** 
		 * SQL Program Name  FILLER VALUE "S_MTRREMV".
		 */
		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_MTRREMV")
		StringField refSqlName();
		
		/** 
		 * S MTRREMV IN DATA.
		 */
		interface SMtrEMVInData extends Record {

			/** 
			 * S MTRREMV IN METER-CONFIG-ID.
			 */
			@StringFieldRef(seq = 1, primaryName = "MTR-CONFIG-ID", length = 10)
			StringField refMeterConfigId();
			
			/** 
			 * S MTRREMV IN REMOVAL MR-ID.
			 */
			@StringFieldRef(seq = 2, primaryName = "REMOVAL-MR-ID", length = 12)
			StringField refRemMRId();
			
			/** 
			 * S MTRREMV IN REMOVAL READ-DTTM.
			 */
			@StringFieldRef(seq = 3, primaryName = "REMOVAL-READ-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refRemovalReadDttm();
			
		}
		
		/** 
		 * S MTRREMV OUT DATA.
		 */
		interface SMtrEMVOutData extends Record {

			/** 
			 * S MTRREMV OUT MTR-ID.
			 */
			@StringFieldRef(seq = 1, primaryName = "MTR-ID", length = 10)
			StringField refMTRId();
			
			/** 
			 * S MTRREMV OUT MR-ID.
			 */
			@StringFieldRef(seq = 2, primaryName = "MR-ID", length = 12)
			StringField refMRId();
			
			/** 
			 * S MTRREMV OUT MTR-STATUS-FLG.
			 */
			@StringFieldRef(seq = 3, primaryName = "MTR-STATUS-FLG", length = 2)
			StringField refMeterStatusFlg();
			
			/** 
			 * S MTRREMV OUT READ-TYPE-FLG.
			 */
			@StringFieldRef(seq = 4, primaryName = "READ-TYPE-FLG", length = 2)
			StringField refReadTypeFlg();
			
			/** 
			 * S MTRREMV OUT READ-DTTM.
			 */
			@StringFieldRef(seq = 5, primaryName = "READ-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refReadDttm();
			
		}
		
	}

	/**
	 * Parameter area for S_MTRHIST, keyed by meter configuration, SP-ID and MR-ID. It returns
	 * SP-MTR-HIST-ID, the event flag and REMOVAL-MR-ID. REMOVAL-MR-ID has the same 12-character
	 * width as MR-ID, so values move between the two without truncation.
	 */
	public interface SMtrHist extends Record {

		/** 
		 * S MTRHIST IN DATA.
		 */
		@GroupRef(seq = 2, primaryName = "S-MTRHIST-IN-DATA")
		SMtrHistInData refSMtrHistInData();
		
		/** 
		 * S MTRHIST OUT DATA.
		 */
		@GroupRef(seq = 3, primaryName = "S-MTRHIST-OUT-DATA")
		SMtrHistOutData refSMtrHistOutData();
		
		/** 
		 * SQL Program Name  FILLER VALUE "S_MTRHIST".
		 */
		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_MTRHIST")
		StringField refSqlName();
		
		/** 
		 * S MTRHIST IN DATA.
		 */
		interface SMtrHistInData extends Record {

			/** 
			 * S MTRHIST IN METER-CONFIG-ID.
			 */
			@StringFieldRef(seq = 1, primaryName = "MTR-CONFIG-ID", length = 10)
			StringField refMeterConfigId();
			
			/** 
			 * S MTRHIST IN SP-ID.
			 */
			@StringFieldRef(seq = 2, primaryName = "SP-ID", length = 10)
			StringField refSPId();
			
			/** 
			 * S MTRHIST IN MR-ID.
			 */
			@StringFieldRef(seq = 3, primaryName = "MR-ID", length = 12)
			StringField refMRId();
			
		}
		
		/** 
		 * S MTRHIST OUT DATA.
		 */
		interface SMtrHistOutData extends Record {

			/** 
			 * S MTRHIST OUT SP-MTR-HIST-ID.
			 */
			@StringFieldRef(seq = 1, primaryName = "SP-MTR-HIST-ID", length = 10)
			StringField refSPMtrHistId();
			
			/** 
			 * S MTRHIST OUT SP-MTR-EVT-FLG.
			 */
			@StringFieldRef(seq = 2, primaryName = "SP-MTR-EVT-FLG", length = 2)
			StringField refMtrEvtFlg();
			
			/** 
			 * S MTRHIST OUT REMOVAL-MR-ID.
			 */
			@StringFieldRef(seq = 3, primaryName = "REMOVAL-MR-ID", length = 12)
			StringField refRemId();
			
		}
		
	}

	/**
	 * Parameter area for S_MTRSTAT. S_MTRSTA2 and S_MTRREMV have output fields with the same
	 * names, but here MTR-STATUS-FLG is 5 characters wide and READ-TYPE-FLG is a FieldCICMRTF8.
	 * Code that copies values between these records cannot assume the same widths or types.
	 * ALLOW-EST-SW is a one-character boolean with extendedSQLType NONE.
	 */
	public interface SMtrStat extends Record {

		/** 
		 * S MTRSTAT IN DATA.
		 */
		@GroupRef(seq = 2, primaryName = "S-MTRSTAT-IN-DATA")
		SMtrStatInData refSMtrStatnData();
		
		/** 
		 * S MTRSTAT OUT DATA.
		 */
		@GroupRef(seq = 3, primaryName = "S-MTRSTAT-OUT-DATA")
		SMtrStatOutData refSMtrStatOutData();
		
		/** 
		 * SQL Program Name  FILLER VALUE "S_MTRSTAT".
		 */
		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_MTRSTAT")
		StringField refSqlName();
		
		/** 
		 * S MTRSTAT IN DATA.
		 */
		interface SMtrStatInData extends Record {

			/** 
			 * S MTRSTAT IN METER-CONFIG-ID.
			 */
			@StringFieldRef(seq = 1, primaryName = "MTR-CONFIG-ID", length = 10)
			StringField refMtrConfigId();
			
			/** 
			 * S MTRSTAT IN RSP-START-DTTM.
			 */
			@StringFieldRef(seq = 2, primaryName = "RSP-START-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refRspStartDate();
			
			/** 
			 * S MTRSTAT IN RSP-END-DTTM.
			 */
			@StringFieldRef(seq = 3, primaryName = " RSP-END-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refRspEndDate();
			
			/** 
			 * S MTRSTAT IN INSTALL-READ-DTTM.
			 */
			@StringFieldRef(seq = 4, primaryName = "INSTALL-READ-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refInstallReadDttm();
			
			/** 
			 * S MTRSTAT IN REMOVAL-READ-DTTM.
			 */
			@StringFieldRef(seq = 5, primaryName = "REMOVAL-READ-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refRemovalReadDttm();
			
			/** 
			 * S MTRSTAT IN ALLOW-EST-SW.
			 */
			@StringFieldRef(seq = 6, primaryName = "ALLOW-EST-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
			StringField refAllowEstSw();
			
		}
		
		/** 
		 * S MTRSTAT OUT DATA.
		 */
		interface SMtrStatOutData extends Record {

			/** 
			 * S MTRSTAT OUT MTR-ID.
			 */
			@StringFieldRef(seq = 1, primaryName = "MTR-ID", length = 10)
			StringField refMTRId();
			
			/** 
			 * S MTRSTAT OUT MR-ID.
			 */
			@StringFieldRef(seq = 2, primaryName = "MR-ID", length = 12)
			StringField refMRId();
			
			/** 
			 * S MTRSTAT OUT MTR-STATUS-FLG.
			 */
			@StringFieldRef(seq = 3, primaryName = "MTR-STATUS-FLG", length = 5)
			StringField refMtrStatusFlg();
			
			/** 
			 * S MTRSTAT OUT READ-TYPE-FLG.
			 */
			@StringFieldRef(seq = 4, primaryName = "READ-TYPE-FLG", length = 2)
			FieldCICMRTF8 refReadTypeFlg();
			
			/** 
			 * S MTRSTAT OUT READ-DTTM.
			 */
			@StringFieldRef(seq = 5, primaryName = "READ-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refReadDttm();
			
		}
		
	}

	/**
	 * Parameter area for S_MTRSTA2. Only the meter configuration goes in, with no date range. The
	 * output has the same five fields and widths as S_MTRREMV.
	 */
	public interface SMtrsta2 extends Record {

		/** 
		 * S MTRSTA2 IN DATA.
		 */
		@GroupRef(seq = 2, primaryName = "S-MTRSTA2-IN-DATA")
		SMtrsta2InData refSMtrsta2InData();
		
		/** 
		 * S MTRSTA2 OUT DATA.
		 */
		@GroupRef(seq = 3, primaryName = "S-MTRSTA2-OUT-DATA")
		SMtrsta2OutData refSMtrsta2OutData();
		
		/** 
		 * SQL Program Name  FILLER VALUE "S_MTRSTA2".
		 */
		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_MTRSTA2")
		StringField refSqlName();
		
		/** 
		 * S MTRSTA2 IN DATA.
		 */
		interface SMtrsta2InData extends Record {

			/** 
			 * S MTRSTA2 IN METER-CONFIG-ID.
			 */
			@StringFieldRef(seq = 1, primaryName = "MTR-CONFIG-ID", length = 10)
			StringField refMtrConfigId();
			
		}
		
		/** 
		 * S MTRSTA2 OUT DATA.
		 */
		interface SMtrsta2OutData extends Record {

			/** 
			 * S MTRSTA2 OUT MTR-ID.
			 */
			@StringFieldRef(seq = 1, primaryName = "MTR-ID", length = 10)
			StringField refMTRId();
			
			/** 
			 * S MTRSTA2 OUT MR-ID.
			 */
			@StringFieldRef(seq = 2, primaryName = "MR-ID", length = 12)
			StringField refMRId();
			
			/** 
			 * S MTRSTA2 OUT MTR-STATUS-FLG.
			 */
			@StringFieldRef(seq = 3, primaryName = "MTR-STATUS-FLG", length = 2)
			StringField refMeterStatusFlg();
			
			/** 
			 * S MTRSTA2 OUT READ-TYPE-FLG.
			 */
			@StringFieldRef(seq = 4, primaryName = "READ-TYPE-FLG", length = 2)
			StringField refReadTypeFlg();
			
			/** 
			 * S MTRSTA2 OUT READ-DTTM.
			 */
			@StringFieldRef(seq = 5, primaryName = "READ-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refReadDttm();
			
		}
		
	}

	/**
	 * Parameter area for S_NRCNT: a meter configuration and four 26-character timestamps go in,
	 * and a single count comes out. NR-CNT is signed, 8 digits wide and defaults to 0. A call that
	 * sets nothing therefore reads back zero, and the largest count the field can carry is
	 * 99999999.
	 */
	public interface SNrcnt extends Record {

		/** 
		 * S NRCNT IN DATA.
		 */
		@GroupRef(seq = 2, primaryName = "S-NRCNT-IN-DATA")
		SNrcntInData refSNrcntInData();
		
		/** 
		 * S NRCNT OUT DATA.
		 */
		@GroupRef(seq = 3, primaryName = "S-NRCNT-OUT-DATA")
		SNrcntOutData refSNrcntOutData();
		
		/** 
		 * SQL Program Name  FILLER VALUE "S_NRCNT".
		 */
		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_NRCNT")
		StringField refSqlName();
		
		/** 
		 * S NRCNT IN DATA.
		 */
		interface SNrcntInData extends Record {

			/** 
			 * S NRCNT IN DATA MTR-CONFIG-ID.
			 */
			@StringFieldRef(seq = 1, primaryName = "MTR-CONFIG-ID", length = 10)
			StringField refMtrConfigId();
			
			/** 
			 * S NRCNT IN DATA RSP-START-DTTM.
			 */
			@StringFieldRef(seq = 2, primaryName = "RSP-START-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refRspStartDttm();
			
			/** 
			 * S NRCNT IN DATA RSP-END-DTTM.
			 */
			@StringFieldRef(seq = 3, primaryName = "RSP-END-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refRspEndDttm();
			
			/** 
			 * S NRCNT IN DATA INSTALL-READ-DTTM.
			 */
			@StringFieldRef(seq = 4, primaryName = "INSTALL-READ-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refInstallReadDttm();
			
			/** 
			 * S NRCNT IN DATA REMOVAL-READ-DTTM.
			 */
			@StringFieldRef(seq = 5, primaryName = "REMOVAL-READ-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refRemovalReadDttm();
			
		}
		
		/** 
		 * S NRCNT OUT DATA.
		 */
		interface SNrcntOutData extends Record {

			/** 
			 * S NRCNT OUT NR-CNT.
			 */
			@NumberFieldRef(seq = 1, primaryName = "NR-CNT", precision = 8, signed = Signed.TRUE, defaultValue = 0L)
			NumberField refNrCnt();
			
		}
		
	}

	/**
	 * Parameter area for S_REGREAD, keyed by MR-ID and REG-ID. REG-READING holds 15 signed digits,
	 * 6 of them after the decimal point, which leaves at most 9 whole digits: 123456789.123456
	 * fits, but 1000000000 does not. READ-TYPE-FLG is typed as FieldCICMRTF8 here instead of
	 * StringField, as it also is in S_MTRSTAT.
	 */
	public interface SRegread extends Record {

		/** 
		 * S REGREAD IN DATA.
		 */
		@GroupRef(seq = 2, primaryName = "S-REGREAD-IN-DATA")
		SRegreadInData refSRegreadInData();
		
		/** 
		 * S REGREAD OUT DATA.
		 */
		@GroupRef(seq = 3, primaryName = "S-REGREAD-OUT-DATA")
		SRegreadOutData refSRegreadOutData();
		
		/** 
		 * SQL Program Name  FILLER VALUE "S_REGREAD".
		 */
		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_REGREAD")
		StringField refSqlName();
		
		/** 
		 * S REGREAD IN DATA.
		 */
		interface SRegreadInData extends Record {

			/** 
			 * S REGREAD IN DATA MR-ID.
			 */
			@StringFieldRef(seq = 1, primaryName = "MR-ID", length = 12)
			StringField refMrId();
			
			/** 
			 * S REGREAD IN DATA REG-ID.
			 */
			@StringFieldRef(seq = 2, primaryName = "REG-ID", length = 10)
			StringField refRegId();
			
		}
		
		/** 
		 * S REGREAD OUT DATA.
		 */
		interface SRegreadOutData extends Record {

			/** 
			 * S REGREAD OUT DATA REG-READ-ID.
			 */
			@StringFieldRef(seq = 1, primaryName = "REG-READ-ID", length = 12)
			StringField refRegReadId();
			
			/** 
			 * S REGREAD OUT DATA READ-TYPE-FLG.
			 */
			@StringFieldRef(seq = 2, primaryName = "READ-TYPE-FLG", length = 2)
			FieldCICMRTF8 refReadTypeFlg();
			
			/** 
			 * S REGREAD OUT DATA REG-READING.
			 */
			@NumberFieldRef(seq = 3, primaryName = "REG-READING", precision = 15, scale = 6, signed = Signed.TRUE)
			NumberField refRegReading();
			
		}
		
	}

	/**
	 * Parameter area for S_SASP. START-DTTM-R and STOP-DTTM-R overlay the START-DTTM and STOP-DTTM
	 * groups, so a 10-character date plus the 16-character filler is read back as one 26-character
	 * timestamp for SQL. Setting START-DT alone gives the first moment of that day through the
	 * "-00.00.00.000000" default, and setting STOP-DT alone gives the last microsecond through
	 * "-23.59.59.999999", so the range takes in both whole days. If the filler length or its
	 * default changes, the overlay no longer adds up to 26. On the output side, START-DT and
	 * STOP-DT redefine the first 10 characters of the returned timestamps, so they give only the
	 * date part of the same values.
	 */
	public interface SSasp extends Record {

		/** 
		 * S SASP IN DATA.
		 */
		@GroupRef(seq = 2, primaryName = "S-SASP-IN-DATA")
		SSaspInData refSSaspInData();
		
		/** 
		 * S SASP OUT DATA.
		 */
		@GroupRef(seq = 3, primaryName = "S-SASP-OUT-DATA")
		SSaspOutData refSSaspOutData();
		
		/** 
		 * SQL Program Name  FILLER VALUE "S_SASP".
		 */
		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_SASP")
		StringField refSqlName();
		
		/** 
		 * S SASP IN DATA.
		 */
		interface SSaspInData extends Record {

			/** 
			 * S SASP IN Service-Agreement.
			 */
			@StringFieldRef(seq = 1, primaryName = "SA-ID", length = 10)
			StringField refSaId();
			
			/** 
			 * S SASP IN START-DTTM.
			 */
			@GroupRef(seq = 2, primaryName = "START-DTTM")
			StartDttm refStartDttm();
			
			/** 
			 * S SASP IN START-DTTM-R.
			 */
			@StringFieldRef(seq = 3, primaryName = "START-DTTM-R", redefines = "START-DTTM", length = 26, extendedSQLType = ExtendedSQLStringFieldType.DATE_TIME)
			StringField refStartDttmR();
			
			/** 
			 * S SASP IN STOP-DTTM.
			 */
			@GroupRef(seq = 4, primaryName = "STOP-DTTM")
			StopDttm refStopDttm();
			
			/** 
			 * S SASP IN STOP-DTTM-R.
			 */
			@StringFieldRef(seq = 5, primaryName = "STOP-DTTM-R", redefines = "STOP-DTTM", length = 26, extendedSQLType = ExtendedSQLStringFieldType.DATE_TIME)
			StringField refStopDttmR();
			
			/** 
			 * S SASP IN START-DTTM.
			 */
			interface StartDttm extends Record {

				/** 
				 * S SASP IN START-DTTM START-DT.
				 */
				@StringFieldRef(seq = 1, primaryName = "START-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
				StringField refStartDt();
				
				/** 
				 * S SASP IN START-DTTM FILLER.
				 */
				@StringFieldRef(seq = 2, primaryName = "FILLER", isFiller = true, length = 16, defaultValue = "-00.00.00.000000")
				StringField refFiller();
				
			}
			
			/** 
			 * S SASP IN STOP-DTTM.
			 */
			interface StopDttm extends Record {

				/** 
				 * S SASP IN STOP-DTTM STOP-DT.
				 */
				@StringFieldRef(seq = 1, primaryName = "STOP-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
				StringField refStopDt();
				
				/** 
				 * S SASP IN STOP-DTTM FILLER.
				 */
				@StringFieldRef(seq = 2, primaryName = "FILLER", isFiller = true, length = 16, defaultValue = "-23.59.59.999999")
				StringField refFiller();
				
			}
			
		}
		
		/** 
		 * S SASP OUT DATA.
		 */
		interface SSaspOutData extends Record {

			/** 
			 * S SASP SP-ID.
			 */
			@StringFieldRef(seq = 1, primaryName = "SP-ID", length = 10)
			StringField refSpId();
			
			/** 
			 * S SASP START-DTTM.
			 */
			@StringFieldRef(seq = 2, primaryName = "START-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refStartDttm();
			
			/** 
			 * S SASP START-DT.
			 */
			@StringFieldRef(seq = 3, primaryName = "START-DT", redefines = "START-DTTM", length = 10, extendedType = ExtendedStringFieldType.DATE)
			StringField refStartDt();
			
			/** 
			 * S SASP START-MR-ID.
			 */
			@StringFieldRef(seq = 4, primaryName = "START-MR-ID", length = 12)
			StringField refStartMrId();
			
			/** 
			 * S SASP STOP-DTTM.
			 */
			@StringFieldRef(seq = 5, primaryName = "STOP-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refStopDttm();
			
			/** 
			 * S SASP STOP-DT.
			 */
			@StringFieldRef(seq = 6, primaryName = "STOP-DT", redefines = "STOP-DTTM", length = 10, extendedType = ExtendedStringFieldType.DATE)
			StringField refStopDt();
			
			/** 
			 * S SASP STOP-MR-ID.
			 */
			@StringFieldRef(seq = 7, primaryName = "STOP-MR-ID", length = 12)
			StringField refStopMrId();
			
			/** 
			 * S SASP USAGE-FLG.
			 */
			@StringFieldRef(seq = 8, primaryName = "USAGE-FLG", length = 2)
			StringField refUsageFlg();
			
			/** 
			 * S SASP USE-PCT.
			 */
			@NumberFieldRef(seq = 9, primaryName = "USE-PCT", precision = 3, signed = Signed.TRUE)
			NumberField refUsePct();
			
			/** 
			 * S SASP OUT MR-CYC-CD.
			 */
			@StringFieldRef(seq = 10, primaryName = "MR-CYC-CD", length = 16)
			StringField refMrCycCd();
			
		}
		
	}

	/**
	 * Parameter area for S_SCHRD. The input uses the same overlay as S_SASP: 10 characters of
	 * START-DT or STOP-DT plus 16 of default filler are read through the 26-character -R fields as
	 * a timestamp that spans whole days. SCHED-START-DT, SCHED-STOP-DT and the one-character
	 * EXCLUDE-OFFSET-DAYS are plain fields placed after the overlays. The only result is one
	 * SCHED-READ-DT date.
	 */
	public interface SSchrd extends Record {

		/** 
		 * S SCHRD IN DATA.
		 */
		@GroupRef(seq = 2, primaryName = "S-SCHRD-IN-DATA")
		SSchrdInData refSSchrdInData();
		
		/** 
		 * S SCHRD OUT DATA.
		 */
		@GroupRef(seq = 3, primaryName = "S-SCHRD-OUT-DATA")
		SSchrdOutData refSSchrdOutData();
		
		/** 
		 * SQL Program Name  FILLER VALUE "S_SCHRD".
		 */
		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_SCHRD")
		StringField refSqlName();
		
		/** 
		 * S SCHRD IN DATA.
		 */
		interface SSchrdInData extends Record {

			/** 
			 * S SCHRD IN Service-Agreement.
			 */
			@StringFieldRef(seq = 1, primaryName = "SA-ID", length = 10)
			StringField refSaId();
			
			/** 
			 * S SCHRD IN START-DTTM.
			 */
			@GroupRef(seq = 2, primaryName = "START-DTTM")
			StartDttm refStartDttm();
			
			/** 
			 * S SCHRD START-DTTM-R.
			 */
			@StringFieldRef(seq = 3, primaryName = "START-DTTM-R", redefines = "START-DTTM", length = 26, extendedSQLType = ExtendedSQLStringFieldType.DATE_TIME)
			StringField refStartDttmR();
			
			/** 
			 * S SCHRD IN STOP-DTTM.
			 */
			@GroupRef(seq = 4, primaryName = "STOP-DTTM")
			StopDttm refStopDttm();
			
			/** 
			 * S SCHRD STOP-DTTM-R.
			 */
			@StringFieldRef(seq = 5, primaryName = "STOP-DTTM-R", redefines = "STOP-DTTM", length = 26, extendedSQLType = ExtendedSQLStringFieldType.DATE_TIME)
			StringField refStopDttmR();
			
			/** 
			 * S SCHRD IN SCHED-START-DT.
			 */
			@StringFieldRef(seq = 6, primaryName = "SCHED-START-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
			StringField refSchedStartDt();
			
			/** 
			 * S SCHRD IN SCHED-STOP-DT.
			 */
			@StringFieldRef(seq = 7, primaryName = "SCHED-STOP-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
			StringField refSchedStopDt();
			
			/** 
			 * S SCHRD IN EXCLUDE-OFFSET-DAYS.
			 */
			@StringFieldRef(seq = 8, primaryName = "EXCLUDE-OFFSET-DAYS", length = 1)
			StringField refExcludeOffsetDays();
			
			/** 
			 * S SCHRD IN START-DTTM.
			 */
			interface StartDttm extends Record {

				/** 
				 * S SCHRD IN START-DTTM START-DT.
				 */
				@StringFieldRef(seq = 1, primaryName = "START-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
				StringField refStartDt();
				
				/** 
				 * S SCHRD IN START-DTTM FILLER.
				 */
				@StringFieldRef(seq = 2, primaryName = "FILLER", isFiller = true, length = 16, defaultValue = "-00.00.00.000000")
				StringField refFiller();
				
			}
			
			/** 
			 * S SCHRD IN STOP-DTTM.
			 */
			interface StopDttm extends Record {

				/** 
				 * S SCHRD IN STOP-DTTM STOP-DT.
				 */
				@StringFieldRef(seq = 1, primaryName = "STOP-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
				StringField refStopDt();
				
				/** 
				 * S SCHRD IN STOP-DTTM FILLER.
				 */
				@StringFieldRef(seq = 2, primaryName = "FILLER", isFiller = true, length = 16, defaultValue = "-23.59.59.999999")
				StringField refFiller();
				
			}
			
		}
		
		/** 
		 * S SCHRD OUT DATA.
		 */
		interface SSchrdOutData extends Record {

			/** 
			 * S SCHRD OUT SCHED-READ-DT.
			 */
			@StringFieldRef(seq = 1, primaryName = "SCHED-READ-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
			StringField refSchedReadDt();
			
		}
		
	}

	/**
	 * Parameter area for S_SPMHID, looked up by meter configuration, REMOVAL-MR-ID and SP-ID.
	 * SP-MTR-HIST-ID is 50 characters wide here, against 10 in S_MTRHIST. SEQNO is a 5-character
	 * StringField, not a NumberField, so any numeric use needs a conversion.
	 */
	public interface SSpHID extends Record {

		/** 
		 * S SPMHID IN DATA.
		 */
		@GroupRef(seq = 2, primaryName = "S-SPMHID-IN-DATA")
		SSpHIDInData refSpHIDInData();
		
		/** 
		 * S SPMHID OUT DATA.
		 */
		@GroupRef(seq = 3, primaryName = "S-SPMHID-OUT-DATA")
		SSpHIDOutData refSpHIDOutData();
		
		/** 
		 * SQL Program Name  FILLER VALUE "S_SPMHID".
		 */
		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_SPMHID")
		StringField refSqlName();
		
		/** 
		 * S SPMHID IN DATA.
		 */
		interface SSpHIDInData extends Record {

			/** 
			 * S SPMHID IN MTR-CONFIG-ID.
			 */
			@StringFieldRef(seq = 1, primaryName = "MTR-CONFIG-ID", length = 10)
			StringField refMeterConfigId();
			
			/** 
			 * S SPMHID IN REMOVAL-MR-ID.
			 */
			@StringFieldRef(seq = 2, primaryName = "REMOVAL-MR-ID", length = 12)
			StringField refRemMRId();
			
			/** 
			 * S SPMHID IN SP-ID.
			 */
			@StringFieldRef(seq = 3, primaryName = "SP-ID", length = 10)
			StringField refSPId();
			
		}
		
		/** 
		 * S SPMHID OUT DATA.
		 */
		interface SSpHIDOutData extends Record {

			/** 
			 * S SPMHID OUT SP-MTR-HIST-ID.
			 */
			@StringFieldRef(seq = 1, primaryName = "SP-MTR-HIST-ID", length = 50)
			StringField refSPMeterHistId();
			
			/** 
			 * S SPMHID OUT SEQNO.
			 */
			@StringFieldRef(seq = 2, primaryName = "SEQNO", length = 5)
			StringField refSeqNo();
			
			/** 
			 * S SPMHID OUT SP-MTR-EVT-FLG.
			 */
			@StringFieldRef(seq = 3, primaryName = "SP-MTR-EVT-FLG", length = 2)
			StringField refSPMeterEvtFlg();
			
		}
		
	}

	/**
	 * Parameter area for S_SPLATRD, keyed by BSEG-ID and SP-ID. READ-DT redefines the first 10
	 * characters of the 26-character READ-DTTM, so it gives the date part of the same returned
	 * value and is not a separate result.
	 */
	public interface SSplatrd extends Record {

		/** 
		 * S SPLATRD IN DATA.
		 */
		@GroupRef(seq = 2, primaryName = "S-SPLATRD-IN-DATA")
		SSplatrdInData refSSplatrdInData();
		
		/** 
		 * S SPLATRD OUT DATA.
		 */
		@GroupRef(seq = 3, primaryName = "S-SPLATRD-OUT-DATA")
		SSplatrdOutData refSSplatrdOutData();
		
		/** 
		 * SQL Program Name  FILLER VALUE "S_SPLATRD".
		 */
		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_SPLATRD")
		StringField refSqlName();
		
		/** 
		 * S SPLATRD IN DATA.
		 */
		interface SSplatrdInData extends Record {

			/** 
			 * S SPLATRD IN Bus-Segment.
			 */
			@StringFieldRef(seq = 1, primaryName = "BSEG-ID", length = 12)
			StringField refBsegId();
			
			/** 
			 * S SPLATRD IN SP-ID.
			 */
			@StringFieldRef(seq = 2, primaryName = "SP-ID", length = 10)
			StringField refSpId();
			
		}
		
		/** 
		 * S SPLATRD OUT DATA.
		 */
		interface SSplatrdOutData extends Record {

			/** 
			 * S SPLATRD MR-ID.
			 */
			@StringFieldRef(seq = 1, primaryName = "MR-ID", length = 12)
			StringField refMrId();
			
			/** 
			 * S SPLATRD READ-DTTM.
			 */
			@StringFieldRef(seq = 2, primaryName = "READ-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refReadDttm();
			
			/** 
			 * S SPLATRD READ-DT.
			 */
			@StringFieldRef(seq = 3, primaryName = "READ-DT", redefines = "READ-DTTM", length = 10, extendedType = ExtendedStringFieldType.DATE)
			StringField refReadDt();
			
		}
		
	}

}

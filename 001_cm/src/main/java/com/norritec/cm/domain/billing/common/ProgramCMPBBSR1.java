package com.norritec.cm.domain.billing.common;
import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.SqlIndexes;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.annotations.ExtendedSQLStringFieldType;
import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.NumericByteStorage;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.VarCharBindGroupRef;
import com.norritec.base.api.program.sql.VarCharBindableGroup;
import com.norritec.base.api.program.types.NullIndicator;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.RecordCICZLCSR;
import com.norritec.base.domain.common.data.RecordCICZLCSRFragment;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.ccb.domain.meterread.data.FieldCICMCSF8;
import com.norritec.ccb.domain.meterread.data.FieldCICMHTU8;
import com.norritec.ccb.domain.meterread.data.FieldCICMRTF8;

// Nested record and index interfaces that describe the SQL host variables and cursor
// layouts used by the program's database statements, such as start/stop date-time
// indicators, cursor indexes, and the input and output groups for several lookup statements.
public abstract class ProgramCMPBBSR1 extends AbstractLoggingProgram
		implements SqlProgramCrsCls {

	/**
	 * Work indexes of 4 digits each, so none can exceed 9999.
	 */
	public interface Indexes extends SqlIndexes, Record {
		// Field SQL-CURSORS-IDX
		@NumberFieldRef(seq = 1, precision = 4, primaryName = "SQL-CURSORS-IDX")
		public NumberField refSqlCursorsIdx();

		// Field L-CURSOR-IDX
		@NumberFieldRef(seq = 2, precision = 4, primaryName = "L-CURSOR-IDX")
		public NumberField refLCursorIdx();

		// Field MESSAGE-PARM-NDX
		@NumberFieldRef(seq = 3, precision = 4, primaryName = "MESSAGE-PARM-NDX")
		public NumberField refMessageParmNdx();

	}

	/**
	 * Shared cursor record with its SQL-CURSORS group overridden, so the cursor slots below are
	 * named for this program's statements.
	 */
	public interface InlineRecordCICZLCSR extends RecordCICZLCSR {
		// Group SQL-CURSORS
		@GroupRef(seq = 1, override = true, primaryName = "SQL-CURSORS")
		public InlineSqlCursors refSqlCursors();

		/**
		 * Overrides the FILLER group that redefines ALL-CURSORS, so the named cursor slots below
		 * share storage with ALL-CURSORS rather than adding new space. Writing a slot changes what
		 * ALL-CURSORS holds.
		 */
		public interface InlineSqlCursors extends
				RecordCICZLCSRFragment.SqlCursors {

			// Group FILLER
			@GroupRef(seq = 3, override = true, redefines = "ALL-CURSORS", primaryName = "FILLER")
			public InlineFiller refFiller();

			/**
			 * Each slot is a 4-digit cursor number, at most 9999. Slot names follow the SQL-NAME
			 * values of the statement records, as SQL-CURSOR-MCFGREG does with S_MCFGREG. Sequence
			 * numbers run 2 to 14 and then 17 to 21, so a new slot needs a seq value not already
			 * used here.
			 */
			public interface InlineFiller extends
					RecordCICZLCSRFragment.SqlCursors.Filler {

				// Field SQL-CURSOR-LSPMCFG
				@NumberFieldRef(seq = 2, precision = 4, primaryName = "SQL-CURSOR-LSPMCFG")
				public NumberField refSqlCursorLspmcfg();

				// Field SQL-CURSOR-SPLATRD
				@NumberFieldRef(seq = 3, precision = 4, primaryName = "SQL-CURSOR-SPLATRD")
				public NumberField refSqlCursorSplatrd();

				// Field SQL-CURSOR-SPMCHPR
				@NumberFieldRef(seq = 4, precision = 4, primaryName = "SQL-CURSOR-SPMCHPR")
				public NumberField refSqlCursorSpmchpr();

				// Field SQL-CURSOR-SPMRSCH
				@NumberFieldRef(seq = 5, precision = 4, primaryName = "SQL-CURSOR-SPMRSCH")
				public NumberField refSqlCursorSpmrsch();

				// Field SQL-CURSOR-SASP
				@NumberFieldRef(seq = 6, precision = 4, primaryName = "SQL-CURSOR-SASP")
				public NumberField refSqlCursorSasp();

				// Field SQL-CURSOR-SPMHIST
				@NumberFieldRef(seq = 7, precision = 4, primaryName = "SQL-CURSOR-SPMHIST")
				public NumberField refSqlCursorSpmhist();

				// Field SQL-CURSOR-MCFGREG
				@NumberFieldRef(seq = 8, precision = 4, primaryName = "SQL-CURSOR-MCFGREG")
				public NumberField refSqlCursorMcfgreg();

				// Field SQL-CURSOR-MCFGRR
				@NumberFieldRef(seq = 9, precision = 4, primaryName = "SQL-CURSOR-MCFGRR")
				public NumberField refSqlCursorMcfgrr();

				// Field SQL-CURSOR-SBCSCNT
				@NumberFieldRef(seq = 10, precision = 4, primaryName = "SQL-CURSOR-SBCSCNT")
				public NumberField refSqlCursorSbcscnt();

				// Field SQL-CURSOR-MRCYCOV
				@NumberFieldRef(seq = 11, precision = 4, primaryName = "SQL-CURSOR-MRCYCOV")
				public NumberField refSqlCursorMrcycov();

				// Field SQL-CURSOR-BSEGS
				@NumberFieldRef(seq = 12, precision = 4, primaryName = "SQL-CURSOR-BSEGS")
				public NumberField refSqlCursorBsegs();

				// Field SQL-CURSOR-NRCNT
				@NumberFieldRef(seq = 13, precision = 4, primaryName = "SQL-CURSOR-NRCNT")
				public NumberField refSqlCursorNrcnt();

				// Field SQL-CURSOR-SCHRD
				@NumberFieldRef(seq = 14, precision = 4, primaryName = "SQL-CURSOR-SCHRD")
				public NumberField refSqlCursorSchrd();

				/**
				 * Field SQL-CURSOR-S-MTRSTAT; numbering resumes at 17 after SQL-CURSOR-SCHRD at
				 * 14.
				 */
				@NumberFieldRef(seq = 17, precision = 4, primaryName = "SQL-CURSOR-S-MTRSTAT")
				public NumberField refSqlCursorSMtrstat();

				/**
				 * Field SQL-CURSOR-S-MTRREMV
				 */
				@NumberFieldRef(seq = 18, precision = 4, primaryName = "SQL-CURSOR-S-MTRREMV")
				public NumberField refSqlCursorSMtrremv();

				/**
				 * Field SQL-CURSOR-S-SPMHID
				 */
				@NumberFieldRef(seq = 19, precision = 4, primaryName = "SQL-CURSOR-S-SPMHID")
				public NumberField refSqlCursorSSPmhid();

				/**
				 * Field SQL-CURSOR-S-MTRSTA2
				 */
				@NumberFieldRef(seq = 20, precision = 4, primaryName = "SQL-CURSOR-S-MTRSTA2")
				public NumberField refSqlCursorSMtrstat2();

				/**
				 * Field SQL-CURSOR-S-GETSACH, named after the S_GETSACH statement record.
				 */
				@NumberFieldRef(seq = 21, precision = 4, primaryName = "SQL-CURSOR-S-GETSACH")
				public NumberField refSqlCursorSGetsach();

			}

		}

	}

	/**
	 * Signed binary (COMP) null indicators, one for each nullable date or date-time host variable.
	 * By the usual embedded SQL rule, a negative indicator marks the column as NULL, so the paired
	 * date field should not be read then. Names group them by statement: SASP, SPMHIST, BSEGS and
	 * SCHRD.
	 */
	public interface IndVars extends Record {
		// Field S-SASP-IND-START-DTTM-IN
		@NumberFieldRef(seq = 1, precision = 4, byteStorage = NumericByteStorage.COMP, signed = Signed.TRUE, primaryName = "S-SASP-IND-START-DTTM-IN")
		public NullIndicator refSSaspIndStartDttmIn();

		// Field S-SASP-IND-STOP-DTTM-IN
		@NumberFieldRef(seq = 2, precision = 4, byteStorage = NumericByteStorage.COMP, signed = Signed.TRUE, primaryName = "S-SASP-IND-STOP-DTTM-IN")
		public NullIndicator refSSaspIndStopDttmIn();

		// Field S-SASP-IND-START-DTTM
		@NumberFieldRef(seq = 3, precision = 4, byteStorage = NumericByteStorage.COMP, signed = Signed.TRUE, primaryName = "S-SASP-IND-START-DTTM")
		public NullIndicator refSSaspIndStartDttm();

		// Field S-SASP-IND-STOP-DTTM
		@NumberFieldRef(seq = 4, precision = 4, byteStorage = NumericByteStorage.COMP, signed = Signed.TRUE, primaryName = "S-SASP-IND-STOP-DTTM")
		public NullIndicator refSSaspIndStopDttm();

		// Field S-SPMHIST-IND-SP-START-DTTM
		@NumberFieldRef(seq = 5, precision = 4, byteStorage = NumericByteStorage.COMP, signed = Signed.TRUE, primaryName = "S-SPMHIST-IND-SP-START-DTTM")
		public NullIndicator refSSpmhistIndSpStartDttm();

		// Field S-SPMHIST-IND-REMOVAL-RD-DTTM
		@NumberFieldRef(seq = 6, precision = 4, byteStorage = NumericByteStorage.COMP, signed = Signed.TRUE, primaryName = "S-SPMHIST-IND-REMOVAL-RD-DTTM")
		public NullIndicator refSSpmhistIndRemovalRdDttm();

		// Field S-BSEGS-IND-START-DT
		@NumberFieldRef(seq = 7, precision = 4, byteStorage = NumericByteStorage.COMP, signed = Signed.TRUE, primaryName = "S-BSEGS-IND-START-DT")
		public NullIndicator refSBsegsIndStartDt();

		// Field S-BSEGS-IND-END-DT
		@NumberFieldRef(seq = 8, precision = 4, byteStorage = NumericByteStorage.COMP, signed = Signed.TRUE, primaryName = "S-BSEGS-IND-END-DT")
		public NullIndicator refSBsegsIndEndDt();

		// Field S-SCHRD-IND-START-DTTM
		@NumberFieldRef(seq = 9, precision = 4, byteStorage = NumericByteStorage.COMP, signed = Signed.TRUE, primaryName = "S-SCHRD-IND-START-DTTM")
		public NullIndicator refSSchrdIndStartDttm();

		// Field S-SCHRD-IND-STOP-DTTM
		@NumberFieldRef(seq = 10, precision = 4, byteStorage = NumericByteStorage.COMP, signed = Signed.TRUE, primaryName = "S-SCHRD-IND-STOP-DTTM")
		public NullIndicator refSSchrdIndStopDttm();

		// Field S-SCHRD-IND-SCHED-START
		@NumberFieldRef(seq = 11, precision = 4, byteStorage = NumericByteStorage.COMP, signed = Signed.TRUE, primaryName = "S-SCHRD-IND-SCHED-START")
		public NullIndicator refSSchrdIndSchedStart();

		// Field S-SCHRD-IND-SCHED-STOP
		@NumberFieldRef(seq = 12, precision = 4, byteStorage = NumericByteStorage.COMP, signed = Signed.TRUE, primaryName = "S-SCHRD-IND-SCHED-STOP")
		public NullIndicator refSSchrdIndSchedStop();

		// Field S-SCHRD-IND-SCHED-RD-DT
		@NumberFieldRef(seq = 13, precision = 4, byteStorage = NumericByteStorage.COMP, signed = Signed.TRUE, primaryName = "S-SCHRD-IND-SCHED-RD-DT")
		public NullIndicator refSSchrdIndSchedRdDt();

	}

	/**
	 * Host variables for S_BSREAD1, which fits the 10-character SQL-NAME in 9 characters. Input is
	 * MR-ID, REG-ID, BSEG-ID and SP-ID. Output is one register read's ID, type flag, date-time and
	 * reading.
	 */
	public interface SBsread1 extends Record {
		// Field SQL-NAME
		@StringFieldRef(seq = 1, length = 10, primaryName = "SQL-NAME", defaultValue = "S_BSREAD1")
		public StringField refSqlName();

		// Group S-BSREAD1-IN-DATA
		@GroupRef(seq = 2, primaryName = "S-BSREAD1-IN-DATA")
		public SBsread1InData refSBsread1InData();

		// Group S-BSREAD1-OUT-DATA
		@GroupRef(seq = 3, primaryName = "S-BSREAD1-OUT-DATA")
		public SBsread1OutData refSBsread1OutData();

		public interface SBsread1InData extends Record {
			// Field MR-ID
			@StringFieldRef(seq = 1, length = 12, primaryName = "MR-ID")
			public StringField refMrId();

			// Field REG-ID
			@StringFieldRef(seq = 2, length = 10, primaryName = "REG-ID")
			public StringField refRegId();

			// Field BSEG-ID
			@StringFieldRef(seq = 3, length = 12, primaryName = "BSEG-ID")
			public StringField refBsegId();

			// Field SP-ID
			@StringFieldRef(seq = 4, length = 10, primaryName = "SP-ID")
			public StringField refSpId();

		}

		/**
		 * REG-READING holds 15 signed digits, 6 of them after the decimal point, so its largest
		 * magnitude is 999999999.999999. READ-DTTM is a 26-character date-time string.
		 */
		public interface SBsread1OutData extends Record {
			// Field REG-READ-ID
			@StringFieldRef(seq = 1, length = 12, primaryName = "REG-READ-ID")
			public StringField refRegReadId();

			// Field READ-TYPE-FLG
			@StringFieldRef(seq = 2, length = 2, primaryName = "READ-TYPE-FLG")
			public FieldCICMRTF8 refReadTypeFlg();

			// Field READ-DTTM
			@StringFieldRef(seq = 3, extendedType = ExtendedStringFieldType.DATE_TIME, length = 26, primaryName = "READ-DTTM")
			public StringField refReadDttm();

			// Field REG-READING
			@NumberFieldRef(seq = 4, precision = 15, scale = 6, signed = Signed.TRUE, primaryName = "REG-READING")
			public NumberField refRegReading();

		}

	}

	/**
	 * Host variables for S_BSREAD2. Unlike S_BSREAD1, it is keyed by BSEG-ID, SP-ID and an already
	 * known REG-READ-ID, and returns only the read date-time and reading.
	 */
	public interface SBsread2 extends Record {
		// Field SQL-NAME
		@StringFieldRef(seq = 1, length = 10, primaryName = "SQL-NAME", defaultValue = "S_BSREAD2")
		public StringField refSqlName();

		// Group S-BSREAD2-IN-DATA
		@GroupRef(seq = 2, primaryName = "S-BSREAD2-IN-DATA")
		public SBsread2InData refSBsread2InData();

		// Group S-BSREAD2-OUT-DATA
		@GroupRef(seq = 3, primaryName = "S-BSREAD2-OUT-DATA")
		public SBsread2OutData refSBsread2OutData();

		public interface SBsread2InData extends Record {
			// Field BSEG-ID
			@StringFieldRef(seq = 1, length = 12, primaryName = "BSEG-ID")
			public StringField refBsegId();

			// Field SP-ID
			@StringFieldRef(seq = 2, length = 10, primaryName = "SP-ID")
			public StringField refSpId();

			// Field REG-READ-ID
			@StringFieldRef(seq = 3, length = 12, primaryName = "REG-READ-ID")
			public StringField refRegReadId();

		}

		public interface SBsread2OutData extends Record {
			// Field READ-DTTM
			@StringFieldRef(seq = 1, extendedType = ExtendedStringFieldType.DATE_TIME, length = 26, primaryName = "READ-DTTM")
			public StringField refReadDttm();

			// Field REG-READING
			@NumberFieldRef(seq = 2, precision = 15, scale = 6, signed = Signed.TRUE, primaryName = "REG-READING")
			public NumberField refRegReading();

		}

	}

	/**
	 * Host variables for S_GETSACH. EFFDT is declared as a plain 10-character string, not as a
	 * DATE-typed field like EST-DT or CUTOFF-DT.
	 */
	public interface SGetSACH extends Record {
		// Field SQL-NAME
		@StringFieldRef(seq = 1, length = 10, primaryName = "SQL-NAME", defaultValue = "S_GETSACH")
		public StringField refSqlName();

		// Group S-GETSACH-IN-DATA
		@GroupRef(seq = 2, primaryName = "S-GETSACH-IN-DATA")
		public SGetSACHInData refSGetSACHInData();

		// Group S-GETSACH-OUT-DATA
		@GroupRef(seq = 3, primaryName = "S-GETSACH-OUT-DATA")
		public SGetSACHOutData refSGetSACHOutData();

		public interface SGetSACHInData extends Record {
			// Field SA-ID
			@StringFieldRef(seq = 1, length = 10, primaryName = "SA-ID")
			public StringField refSAId();

			// Field CHAR-TYPE-CD
			@StringFieldRef(seq = 2, length = 8, primaryName = "CHAR-TYPE-CD")
			public StringField refCharTypeCd();

			// Field EFFDT
			@StringFieldRef(seq = 3, length = 10, primaryName = "EFFDT")
			public StringField refEffDate();

		}

		/**
		 * The value comes back in two forms: the fixed 50-character SRCH-CHAR-VAL and the
		 * variable-length bind group SRCH-CHAR-VAL-VC.
		 */
		public interface SGetSACHOutData extends Record {
			// Field SRCH-CHAR-VAL
			@StringFieldRef(seq = 1, length = 50, primaryName = "SRCH-CHAR-VAL")
			public StringField refSrchCharVal();

			// Field SRCH-CHAR-VAL-VC
			@VarCharBindGroupRef(seq = 2, stringLength = 8, primaryName = "SRCH-CHAR-VAL-VC")
			public VarCharBindableGroup refSrchCharValVC();
		}

	}

	/**
	 * Host variables for S_MCFGREG. Input is a meter and an effective date-time, and each output
	 * row describes one register.
	 */
	public interface SMcfgreg extends Record {
		// Field SQL-NAME
		@StringFieldRef(seq = 1, length = 10, primaryName = "SQL-NAME", defaultValue = "S_MCFGREG")
		public StringField refSqlName();

		// Group S-MCFGREG-IN-DATA
		@GroupRef(seq = 2, primaryName = "S-MCFGREG-IN-DATA")
		public SMcfgregInData refSMcfgregInData();

		// Group S-MCFGREG-OUT-DATA
		@GroupRef(seq = 3, primaryName = "S-MCFGREG-OUT-DATA")
		public SMcfgregOutData refSMcfgregOutData();

		public interface SMcfgregInData extends Record {
			// Field MTR-ID
			@StringFieldRef(seq = 1, length = 10, primaryName = "MTR-ID")
			public StringField refMtrId();

			// Field EFF-DTTM
			@StringFieldRef(seq = 2, extendedType = ExtendedStringFieldType.DATE_TIME, length = 26, primaryName = "EFF-DTTM")
			public StringField refEffDttm();

		}

		/**
		 * READ-SEQ and NBR-OF-DGTS-LFT are signed 2-digit numbers, from -99 to 99. REG-CONST has
		 * 12 digits, 6 of them decimals, so at most 999999.999999. UOM-CD and TOU-CD each come
		 * with a 30-character variable-length bind group next to the fixed field. MSR-PEAK-QTY-SW
		 * is a one-character boolean switch.
		 */
		public interface SMcfgregOutData extends Record {
			// Field READ-SEQ
			@NumberFieldRef(seq = 1, precision = 2, signed = Signed.TRUE, primaryName = "READ-SEQ")
			public NumberField refReadSeq();

			// Field REG-ID
			@StringFieldRef(seq = 2, length = 10, primaryName = "REG-ID")
			public StringField refRegId();

			// Field UOM-CD
			@StringFieldRef(seq = 3, length = 30, primaryName = "UOM-CD")
			public StringField refUomCd();

			// Field UOM-CD-VC
			@VarCharBindGroupRef(seq = 4, stringLength = 30, primaryName = "UOM-CD-VC")
			public VarCharBindableGroup refUomCdVc();

			// Field MSR-PEAK-QTY-SW
			@StringFieldRef(seq = 5, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE, length = 1, primaryName = "MSR-PEAK-QTY-SW")
			public YesNoStringField refMsrPeakQtySw();

			// Field TOU-CD
			@StringFieldRef(seq = 6, length = 30, primaryName = "TOU-CD")
			public StringField refTouCd();

			// Field TOU-CD-VC
			@VarCharBindGroupRef(seq = 7, stringLength = 30, primaryName = "TOU-CD-VC")
			public VarCharBindableGroup refTouCdVc();

			// Field REG-CONST
			@NumberFieldRef(seq = 8, precision = 12, scale = 6, signed = Signed.TRUE, primaryName = "REG-CONST")
			public NumberField refRegConst();

			// Field CONSUM-SUB-FLG
			@StringFieldRef(seq = 9, length = 2, primaryName = "CONSUM-SUB-FLG")
			public FieldCICMCSF8 refConsumSubFlg();

			// Field HOW-TO-USE-FLG
			@StringFieldRef(seq = 10, length = 2, primaryName = "HOW-TO-USE-FLG")
			public FieldCICMHTU8 refHowToUseFlg();

			// Field NBR-OF-DGTS-LFT
			@NumberFieldRef(seq = 11, precision = 2, signed = Signed.TRUE, primaryName = "NBR-OF-DGTS-LFT")
			public NumberField refNbrOfDgtsLft();

		}

	}

	/**
	 * Host variables for S_MCFGRR. Input is a meter configuration, a start and end read date-time,
	 * and a register.
	 */
	public interface SMcfgrr extends Record {
		// Field SQL-NAME
		@StringFieldRef(seq = 1, length = 10, primaryName = "SQL-NAME", defaultValue = "S_MCFGRR")
		public StringField refSqlName();

		// Group S-MCFGRR-IN-DATA
		@GroupRef(seq = 2, primaryName = "S-MCFGRR-IN-DATA")
		public SMcfgrrInData refSMcfgrrInData();

		// Group S-MCFGRR-OUT-DATA
		@GroupRef(seq = 3, primaryName = "S-MCFGRR-OUT-DATA")
		public SMcfgrrOutData refSMcfgrrOutData();

		public interface SMcfgrrInData extends Record {
			// Field MTR-CONFIG-ID
			@StringFieldRef(seq = 1, length = 10, primaryName = "MTR-CONFIG-ID")
			public StringField refMtrConfigId();

			// Field MTR-CFG-START-READ-DTTM
			@StringFieldRef(seq = 2, extendedType = ExtendedStringFieldType.DATE_TIME, length = 26, primaryName = "MTR-CFG-START-READ-DTTM")
			public StringField refMtrCfgStartReadDttm();

			// Field MTR-CFG-END-READ-DTTM
			@StringFieldRef(seq = 3, extendedType = ExtendedStringFieldType.DATE_TIME, length = 26, primaryName = "MTR-CFG-END-READ-DTTM")
			public StringField refMtrCfgEndReadDttm();

			// Field REG-ID
			@StringFieldRef(seq = 4, length = 10, primaryName = "REG-ID")
			public StringField refRegId();

		}

		/**
		 * Same four fields, lengths and types as S-BSREAD1-OUT-DATA.
		 */
		public interface SMcfgrrOutData extends Record {
			// Field REG-READ-ID
			@StringFieldRef(seq = 1, length = 12, primaryName = "REG-READ-ID")
			public StringField refRegReadId();

			// Field READ-TYPE-FLG
			@StringFieldRef(seq = 2, length = 2, primaryName = "READ-TYPE-FLG")
			public FieldCICMRTF8 refReadTypeFlg();

			// Field READ-DTTM
			@StringFieldRef(seq = 3, extendedType = ExtendedStringFieldType.DATE_TIME, length = 26, primaryName = "READ-DTTM")
			public StringField refReadDttm();

			// Field REG-READING
			@NumberFieldRef(seq = 4, precision = 15, scale = 6, signed = Signed.TRUE, primaryName = "REG-READING")
			public NumberField refRegReading();

		}

	}

	/**
	 * Host variables for S_LSPMCFG. Input is SP-ID and RSP-END-DTTM, and output is SP-MTR-HIST-ID,
	 * MTR-CONFIG-ID, INSTALL-MR-ID and INSTALL-READ-DTTM.
	 */
	public interface SLspmcfg extends Record {
		// Field SQL-NAME
		@StringFieldRef(seq = 1, length = 10, primaryName = "SQL-NAME", defaultValue = "S_LSPMCFG")
		public StringField refSqlName();

		// Group S-LSPMCFG-IN-DATA
		@GroupRef(seq = 2, primaryName = "S-LSPMCFG-IN-DATA")
		public SLspmcfgInData refSLspmcfgInData();

		// Group S-LSPMCFG-OUT-DATA
		@GroupRef(seq = 3, primaryName = "S-LSPMCFG-OUT-DATA")
		public SLspmcfgOutData refSLspmcfgOutData();

		public interface SLspmcfgInData extends Record {
			// Field SP-ID
			@StringFieldRef(seq = 1, length = 10, primaryName = "SP-ID")
			public StringField refSpId();

			// Field RSP-END-DTTM
			@StringFieldRef(seq = 2, extendedType = ExtendedStringFieldType.DATE_TIME, length = 26, primaryName = "RSP-END-DTTM")
			public StringField refRspEndDttm();

		}

		/**
		 * SP-MTR-HIST-ID and MTR-CONFIG-ID are 10 characters. INSTALL-MR-ID is 12, the same length
		 * as MR-ID in S-BSREAD1-IN-DATA.
		 */
		public interface SLspmcfgOutData extends Record {
			// Field SP-MTR-HIST-ID
			@StringFieldRef(seq = 1, length = 10, primaryName = "SP-MTR-HIST-ID")
			public StringField refSpMtrHistId();

			// Field MTR-CONFIG-ID
			@StringFieldRef(seq = 2, length = 10, primaryName = "MTR-CONFIG-ID")
			public StringField refMtrConfigId();

			// Field INSTALL-MR-ID
			@StringFieldRef(seq = 3, length = 12, primaryName = "INSTALL-MR-ID")
			public StringField refInstallMrId();

			// Field INSTALL-READ-DTTM
			@StringFieldRef(seq = 4, extendedType = ExtendedStringFieldType.DATE_TIME, length = 26, primaryName = "INSTALL-READ-DTTM")
			public StringField refInstallReadDttm();

		}

	}

	/**
	 * Host variables for S_BSEGS. START-DT and END-DT have matching null indicators in IndVars,
	 * S-BSEGS-IND-START-DT and S-BSEGS-IND-END-DT.
	 */
	public interface SBsegs extends Record {
		// Field SQL-NAME
		@StringFieldRef(seq = 1, length = 10, primaryName = "SQL-NAME", defaultValue = "S_BSEGS")
		public StringField refSqlName();

		// Group S-BSEGS-IN-DATA
		@GroupRef(seq = 2, primaryName = "S-BSEGS-IN-DATA")
		public SBsegsInData refSBsegsInData();

		// Group S-BSEGS-OUT-DATA
		@GroupRef(seq = 3, primaryName = "S-BSEGS-OUT-DATA")
		public SBsegsOutData refSBsegsOutData();

		public interface SBsegsInData extends Record {
			// Field SA-ID
			@StringFieldRef(seq = 1, length = 10, primaryName = "SA-ID")
			public StringField refSaId();

			// Field EST-DT
			@StringFieldRef(seq = 2, extendedType = ExtendedStringFieldType.DATE, length = 10, primaryName = "EST-DT")
			public StringField refEstDt();

		}

		/**
		 * Both dates are 10-character DATE strings. EST-SW is a one-character boolean switch.
		 */
		public interface SBsegsOutData extends Record {
			// Field START-DT
			@StringFieldRef(seq = 1, extendedType = ExtendedStringFieldType.DATE, length = 10, primaryName = "START-DT")
			public StringField refStartDt();

			// Field END-DT
			@StringFieldRef(seq = 2, extendedType = ExtendedStringFieldType.DATE, length = 10, primaryName = "END-DT")
			public StringField refEndDt();

			// Field EST-SW
			@StringFieldRef(seq = 3, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE, length = 1, primaryName = "EST-SW")
			public YesNoStringField refEstSw();

		}

	}

	/**
	 * Host variables for S_INSTALL, which declares only an output group.
	 */
	public interface SInstall extends Record {
		// Field SQL-NAME
		@StringFieldRef(seq = 1, length = 10, primaryName = "SQL-NAME", defaultValue = "S_INSTALL")
		public StringField refSqlName();

		// Group S-INSTALL-OUT-DATA
		@GroupRef(seq = 2, primaryName = "S-INSTALL-OUT-DATA")
		public SInstallOutData refSInstallOutData();

		/**
		 * Four signed digits with 3 decimals, so values run from -9.999 to 9.999. For example,
		 * 0.950 is held as the digits 0950 with the point after the first.
		 */
		public interface SInstallOutData extends Record {
			// Field ROLLOVR-THRSH-FACT
			@NumberFieldRef(seq = 1, precision = 4, scale = 3, signed = Signed.TRUE, primaryName = "ROLLOVR-THRSH-FACT")
			public NumberField refRollovrThrshFact();

		}

	}

	/**
	 * Host variables for S_BCSCNT. Input is a DATE-typed CUTOFF-DT and a 4-character BILL-CYC-CD.
	 */
	public interface SBcscnt extends Record {
		// Field SQL-NAME
		@StringFieldRef(seq = 1, length = 10, primaryName = "SQL-NAME", defaultValue = "S_BCSCNT")
		public StringField refSqlName();

		// Group S-BCSCNT-IN-DATA
		@GroupRef(seq = 2, primaryName = "S-BCSCNT-IN-DATA")
		public SBcscntInData refSBcscntInData();

		// Group S-BCSCNT-OUT-DATA
		@GroupRef(seq = 3, primaryName = "S-BCSCNT-OUT-DATA")
		public SBcscntOutData refSBcscntOutData();

		public interface SBcscntInData extends Record {
			// Field CUTOFF-DT
			@StringFieldRef(seq = 1, extendedType = ExtendedStringFieldType.DATE, length = 10, primaryName = "CUTOFF-DT")
			public StringField refCutoffDt();

			// Field BILL-CYC-CD
			@StringFieldRef(seq = 2, length = 4, primaryName = "BILL-CYC-CD")
			public StringField refBillCycCd();

		}

		/**
		 * BCS-CNT is a signed 8-digit count, at most 99999999, and its declared initial value is
		 * 0.
		 */
		public interface SBcscntOutData extends Record {
			// Field BCS-CNT
			@NumberFieldRef(seq = 1, precision = 8, signed = Signed.TRUE, defaultValue = 0L, primaryName = "BCS-CNT")
			public NumberField refBcsCnt();

		}

	}

}

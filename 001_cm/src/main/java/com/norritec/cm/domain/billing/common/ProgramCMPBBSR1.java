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
import com.norritec.base.api.program.WLitCommon;
import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.ccb.domain.fieldorder.data.FieldCICOENF8;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.norritec.base.api.program.sql.SQLCursor;
import com.norritec.base.api.program.types.MessageNumberFieldHelper;
import com.norritec.base.domain.common.data.RecordCICZDTWK;
import com.norritec.base.domain.common.data.RecordCICZQEMT;
import com.norritec.base.domain.common.data.RecordCICZSQCA;
import com.norritec.ccb.domain.admin.data.RecordCICBBLST;
import com.norritec.ccb.domain.admin.data.RecordCICTFCON;
import com.norritec.ccb.domain.admin.data.RecordCICTSATI;
import com.norritec.ccb.domain.admin.frequency.entity.RecordCICTFRQT;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSRDC;
import com.norritec.ccb.domain.billing.data.FieldCICBMSG8;
import com.norritec.ccb.domain.common.data.RecordCICZDTVN;
import com.norritec.ccb.domain.common.data.RecordCICZICOD;
import com.norritec.ccb.domain.customerinfo.account.entity.RecordCICCACCT;
import com.norritec.ccb.domain.customerinfo.data.RecordCICCACCI;
import com.norritec.ccb.domain.customerinfo.data.RecordCICCSVAI;
import com.norritec.ccb.domain.meterread.data.RecordCICMCRRN;
import com.norritec.ccb.domain.meterread.data.RecordCICMMRDI;
import com.norritec.ccb.domain.meterread.meterRead.entity.RecordCICMMRDT;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RecordCICRRTSR;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RecordCICRRTST;
import com.norritec.cm.domain.billing.data.RecordCMCBBSR1;
import com.norritec.cm.domain.meterread.data.RecordCMCMMREA;
import com.norritec.base.api.program.ProgramExitCondition;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.standard.SubprogramCICZDBGP;
import com.norritec.base.api.program.types.msg.DateMessageParameter;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.FieldCICZRMA8;
import com.norritec.base.domain.common.data.FieldCICZXST8;
import com.norritec.base.domain.common.data.RecordCICZDTWKFragment;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.RecordCICZSTATFragment;
import com.norritec.ccb.domain.admin.data.FieldCICTWST8;
import com.norritec.ccb.domain.admin.data.RecordCICTFCONFragment;
import com.norritec.ccb.domain.admin.data.RecordCICTSATIFragment;
import com.norritec.ccb.domain.billing.data.FieldCICBMRS8;
import com.norritec.ccb.domain.common.common.ProgramCIPZDTWK;
import com.norritec.ccb.domain.customerinfo.data.RecordCICCSVAIFragment;
import com.norritec.cm.domain.billing.data.RecordCMCBBSR1Fragment;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.ccb.domain.meterread.data.RecordCICMMRDIFragment;
import com.norritec.base.domain.common.data.RecordCICZMSGNFragment;
import com.norritec.ccb.domain.billing.data.FieldCICBSKR8;
import com.norritec.ccb.domain.common.data.Constants;
import com.norritec.ccb.domain.common.data.RecordCICZDTVNFragment;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.domain.meterread.data.RecordCMCMMREAFragment;
import com.norritec.ccb.domain.customerinfo.data.RecordCICCACCIFragment;
import com.norritec.base.api.program.types.msg.FieldMessageParameter;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSRDCFragment;
import com.norritec.ccb.domain.meterread.data.RecordCICMCRRNFragment;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import java.util.Iterator;
import com.norritec.ccb.domain.admin.common.ProgramCIPTFCON;
import com.norritec.ccb.domain.admin.common.ProgramCIPTSATI;
import com.norritec.ccb.domain.common.common.ProgramCIPZDTVN;
import com.norritec.ccb.domain.customerinfo.common.ProgramCIPCACCI;
import com.norritec.ccb.domain.customerinfo.common.ProgramCIPCSVAI;
import com.norritec.ccb.domain.meterread.common.ProgramCIPMCRRN;
import com.norritec.ccb.domain.meterread.common.ProgramCIPMMRDI;
import com.norritec.ccb.domain.rate.rateSchedule.entity.ProgramCIPRRTSR;
import com.norritec.cm.domain.meterread.common.ProgramCMPMMREA;
import com.norritec.base.api.program.sql.SingleSelect;
import com.norritec.base.api.program.standard.SubprogramCICZCRGA;
import com.norritec.base.api.program.standard.SubprogramCICZCRGD;
import com.norritec.base.api.program.standard.SubprogramCICZDBGS;
import com.norritec.base.api.program.standard.SubprogramCICZDBSE;
import com.norritec.base.api.program.standard.SubprogramCICZSRCI;
import com.norritec.base.api.program.standard.SubprogramCICZCLCR;
import com.norritec.base.api.program.standard.SubprogramCICZDPEX;
import com.norritec.base.api.program.standard.SubprogramCICZLOGM;
import com.norritec.base.api.program.standard.SubprogramCICZSQLE;
import com.norritec.base.api.program.types.Inspector;
import com.norritec.base.api.program.types.Literal;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.ProgramCIPTRERR;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.RecordCICTRERR;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.RecordCICTRERT;
import com.norritec.ccb.domain.meterread.meterRead.entity.ProgramCIPMMRMR;
import com.norritec.ccb.domain.meterread.meterRead.entity.RecordCICMMRMR;
import com.norritec.ccb.domain.meterread.meterRead.entity.RecordCICMMRMT;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ProgramCIPMSMER;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ProgramCIPMSMHR;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.RecordCICMSMER;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.RecordCICMSMET;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.RecordCICMSMHR;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.RecordCICMSMHT;

// PROGRAM: ProgramCMPBBSR1
// Nested record and index interfaces that describe the SQL host variables and cursor
// layouts used by the program's database statements, such as start/stop date-time
// indicators, cursor indexes, and the input and output groups for several lookup statements.
/**
 * Holds the fixed-layout parameter records, each named by its SQL-NAME default. The class is
 * abstract, extends AbstractLoggingProgram and implements SqlProgramCrsCls. In every record
 * SQL-NAME is seq 1, the input group seq 2 and the output group seq 3. The layout follows these
 * seq values, not the order in which the methods are declared, so changing a seq moves the field.
 *
 * Record layouts for the program's SQL calls, cursor status flags, literals and working storage.
 * Fields are laid out by their seq values and fixed lengths. Reordering seq or changing a length
 * moves every later field in the record.
 *
 * Record layout interfaces for the program's indexes, install, literal and
 * work areas, plus the record factories and cache keys used to build them.
 *
 * Abstract base for CMPBBSR1 that holds its working records, cursor handles and accessors. Every
 * getter returns the same object held in a final field, so a value written through one getter is
 * seen by every later read of that record.
 *
 * Meter read selection program CM-PBBSR1.
 *
 * Base for the bill segment read program: the abstract perform_ steps and record accessors are
 * supplied by a subclass, and this class only resolves a register's start and end reads into one
 * bill segment read row.
 *
 * Each perform_ method reports SQL failures through perform_ZZ000_SQL_ERROR after putting its
 * section name into the message info, so a failure can be traced to one statement.
 *
 * Shared steps for the bill segment read logic; subclasses supply the work areas through the get
 * methods.
 *
 * Dispatches named SQL statements, and keeps one cursor slot per cursor statement, so that a close
 * releases the same cursor index that its open registered.
 *
 * Base for a batch program whose perform_ZS4xx methods each run one SQL statement, picking open,
 * fetch, close or select from the action in ZSQLN. Cursors stay in fields between calls, so one
 * statement's open, fetches and close must all run on the same instance.
 *
 * Each perform_ method serves one named SQL statement and acts on the action in the ZSQLN record.
 * Cursor statements handle open, fetch and close. Single-select statements handle select only. Any
 * other action sets the invalid-SQL-statement message instead of running anything. Cursors live in
 * fields between calls, so open must come before fetch, and each statement owns its own cursor
 * field.
 *
 * Abstract base whose SQL routines are driven by the action in ZSQLN. Each routine checks that
 * action first, and an action it does not support only sets the invalid-statement message, so no
 * query runs.
 *
 * Routines that read meter status and meter history rows, check whether an
 * estimate is allowed, and match meter status and read type against the
 * feature configuration.
 *
 * Meter read removal and estimate steps: setting up new meter remark codes, looking up service
 * agreement characteristics, and trying estimates for a removed meter.
 *
 * Each cursor is a field because open, fetch and close come in separate calls, each choosing its
 * step from the SQL action in ZSQLN.
 */
public abstract class ProgramCMPBBSR1 extends AbstractLoggingProgram
		implements SqlProgramCrsCls {

	//
	// -------------------------------- INDEXES ---------------------------------
	// 01  INDEXES. - The Indexes record defines the variables
	// 02  used for storing array indexes or counters.
	/**
	 * Work indexes of 4 digits each, so none can exceed 9999.
	 *
	 * Index fields required by the SqlIndexes contract. Precision 4 limits each one to four
	 * digits, so at most 9999.
	 */
	public interface Indexes extends SqlIndexes, Record {
		//
		// 03  SQL-CURSORS-IDX            PIC 9(04)
		// Field SQL-CURSORS-IDX
		/**
		 * Get the value of <code>SQL-CURSORS-IDX</code>
		 */
		@NumberFieldRef(seq = 1, precision = 4, primaryName = "SQL-CURSORS-IDX")
		public NumberField refSqlCursorsIdx();

		//
		// 03  L-CURSOR-IDX               PIC 9(04)
		// Field L-CURSOR-IDX
		/**
		 * The seq values fix field order within the record and run 1, 2, 3 here.
		 */
		@NumberFieldRef(seq = 2, precision = 4, primaryName = "L-CURSOR-IDX")
		public NumberField refLCursorIdx();

		//
		// 03  MESSAGE-PARM-NDX           PIC 9(4)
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

	//
	// 04  END-INDEXES.
	// ------------------------------ S-INSTALL ---------------------------------
	// 02  S-INSTALL. - Installation options record.
	/**
	 * Host variables for S_INSTALL, which declares only an output group.
	 *
	 * S-INSTALL
	 *
	 * Row read by the S_INSTALL SQL. The factor has precision 4 and scale 3, so it spans -9.999 to
	 * 9.999.
	 */
	public interface SInstall extends Record {
		//
		// 03  SQL-NAME                   PIC X(10) VALUE 'S_INSTALL'.
		// Field SQL-NAME
		/**
		 * The default "S_INSTALL" is nine characters, within the ten allowed. A longer SQL name
		 * would not fit this field.
		 *
		 * StringFieldRef definitions.
		 */
		@StringFieldRef(seq = 1, length = 10, primaryName = "SQL-NAME", defaultValue = "S_INSTALL")
		public StringField refSqlName();

		//
		// 03  S-INSTALL-OUT-DATA.
		// Group S-INSTALL-OUT-DATA
		@GroupRef(seq = 2, primaryName = "S-INSTALL-OUT-DATA")
		public SInstallOutData refSInstallOutData();

		/**
		 * Four signed digits with 3 decimals, so values run from -9.999 to 9.999. For example,
		 * 0.950 is held as the digits 0950 with the point after the first.
		 *
		 * Per its picture S9(4)V9(3), ROLLOVR-THRSH-FACT is signed and holds four integer and three
		 * decimal digits, so values run from -9999.999 to 9999.999. Precision 4 here counts only the
		 * integer digits, with scale 3 given separately.
		 *
		 * Nested sub-record definitions.
		 */
		public interface SInstallOutData extends Record {
			//
			// 05  ROLLOVR-THRSH-FACT         PIC S9(4)V9(3)
			// Field ROLLOVR-THRSH-FACT
			/**
			 * Precision 4 with scale 3 leaves one digit before the point. With the sign, values
			 * run from -9.999 to 9.999, for example 1.250.
			 *
			 * NumberFieldRef definitions.
			 */
			@NumberFieldRef(seq = 1, precision = 4, scale = 3, signed = Signed.TRUE, primaryName = "ROLLOVR-THRSH-FACT")
			public NumberField refRollovrThrshFact();

		}

    //
    // 04  END-S-INSTALL.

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

    /**
     * The input group carries the configuration id, a datetime window, install and removal read
     * times, and an estimate switch. The output group carries a read id, time and type.
     */
    public interface SSpmchpr extends Record {
		/**
		 * The default names the SQL statement this record drives. "S_SPMCHPR" is 9 characters,
		 * which fits the 10-character field. A longer name would not fit in this field.
		 */
		@StringFieldRef (primaryName = "SQL-NAME", length = 10, seq = 1, defaultValue="S_SPMCHPR")
		StringField refSqlName(); 

		@GroupRef (primaryName = "S-SPMCHPR-IN-DATA", seq = 2)
		SSpmchprInData refSSpmchprInData();

		@GroupRef (primaryName = "S-SPMCHPR-OUT-DATA", seq = 3)
		SSpmchprOutData refSSpmchprOutData();

		public interface SSpmchprInData extends Record {

			@StringFieldRef (primaryName = "MTR-CONFIG-ID", length = 10, seq = 1)
			StringField refMtrConfigId(); 

			/**
			 * The datetime fields are 26 characters. Code that reads only the date uses the
			 * 10-character redefinitions in WWork.
			 */
			@StringFieldRef (primaryName = "RSP-START-DTTM", length = 26, 
					seq = 2, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refRspStartDttm(); 

			@StringFieldRef (primaryName = "RSP-END-DTTM", length = 26, 
					seq = 3, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refRspEndDttm(); 

			@StringFieldRef (primaryName = "INSTALL-READ-DTTM", length = 26, 
					seq = 4, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refInstallReadDttm(); 

			@StringFieldRef (primaryName = "REMOVAL-READ-DTTM", length = 26, 
					seq = 5, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refRemovalReadDttm(); 

			/**
			 * This is a one-character boolean with no SQL mapping.
			 */
			@StringFieldRef (primaryName = "ALLOW-EST-SW", length = 1, 
					seq = 6, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
			StringField refAllowEstSw(); 

			} // End of interface SSpmchprInData.

			public interface SSpmchprOutData extends Record {

			/**
			 * Read ids here are 12 characters, while SP and configuration ids are 10. Values
			 * copied between them must respect these widths.
			 */
			@StringFieldRef (primaryName = "MR-ID", length = 12, seq = 1)
			StringField refMrId(); 

			@StringFieldRef (primaryName = "READ-DTTM", length = 26, 
					seq = 2, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refReadDttm(); 

			/**
			 * READ-TYPE-FLG is typed as FieldCICMRTF8 rather than a plain StringField, with a
			 * length of 2.
			 */
			@StringFieldRef (primaryName = "READ-TYPE-FLG", length = 2, seq = 3)
			FieldCICMRTF8 refReadTypeFlg(); 

			} // End of interface SSpmchprOutData.

			} // End of interface SSpmchpr.

			/**
			 * The only input is the SP-MTR-HIST-ID. The output is the removal read id and its
			 * datetime.
			 */
			public interface SSpmcrrd extends Record {
			@StringFieldRef (primaryName = "SQL-NAME", length = 10, seq = 1, defaultValue="S_SPMCRRD")
			StringField refSqlName(); 

			@GroupRef (primaryName = "S-SPMCRRD-IN-DATA", seq = 2)
			SSpmcrrdInData refSSpmcrrdInData();

			@GroupRef (primaryName = "S-SPMCRRD-OUT-DATA", seq = 3)
			SSpmcrrdOutData refSSpmcrrdOutData();

			public interface SSpmcrrdInData extends Record {

			@StringFieldRef (primaryName = "SP-MTR-HIST-ID", length = 10, seq = 1)
			StringField refSpMtrHistId(); 

			} // End of interface SSpmcrrdInData.

			public interface SSpmcrrdOutData extends Record {

			@StringFieldRef (primaryName = "REMOVAL-MR-ID", length = 12, seq = 1)
			StringField refRemovalMrId(); 

			@StringFieldRef (primaryName = "REMOVAL-READ-DTTM", length = 26, 
					seq = 2, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refRemovalReadDttm(); 

			} // End of interface SSpmcrrdOutData.

			} // End of interface SSpmcrrd.

			/**
			 * The input is an SP id with a start and end datetime. The output is one history row
			 * of configuration, meter, install constant, effective time, and install and removal
			 * reads.
			 */
			public interface SSpmhist extends Record {
			@StringFieldRef (primaryName = "SQL-NAME", length = 10, seq = 1, defaultValue="S_SPMHIST")
			StringField refSqlName(); 

			@GroupRef (primaryName = "S-SPMHIST-IN-DATA", seq = 2)
			SSpmhistInData refSSpmhistInData();

			@GroupRef (primaryName = "S-SPMHIST-OUT-DATA", seq = 3)
			SSpmhistOutData refSSpmhistOutData();

			public interface SSpmhistInData extends Record {

			@StringFieldRef (primaryName = "SP-ID", length = 10, seq = 1)
			StringField refSpId(); 

			@StringFieldRef (primaryName = "SP-START-DTTM", length = 26, 
					seq = 2, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refSpStartDttm(); 

			@StringFieldRef (primaryName = "SP-END-DTTM", length = 26, 
					seq = 3, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refSpEndDttm(); 

			} // End of interface SSpmhistInData.

			public interface SSpmhistOutData extends Record {

			@StringFieldRef (primaryName = "MTR-CONFIG-ID", length = 10, seq = 1)
			StringField refMtrConfigId(); 

			/**
			 * Precision 12 with scale 6 leaves 6 digits before the point and 6 after. The largest
			 * magnitude is 999999.999999, and the value is signed.
			 */
			@NumberFieldRef (primaryName = "INSTALL-CONST", precision = 12, scale = 6, 
					seq = 2, signed = Signed.TRUE)
			NumberField refInstallConst(); 

			@StringFieldRef (primaryName = "MTR-ID", length = 10, seq = 3)
			StringField refMtrId(); 

			@StringFieldRef (primaryName = "EFF-DTTM", length = 26, 
					seq = 4, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refEffDttm(); 

			@StringFieldRef (primaryName = "INSTALL-MR-ID", length = 12, seq = 5)
			StringField refInstallMrId(); 

			@StringFieldRef (primaryName = "INSTALL-READ-DTTM", length = 26, 
					seq = 6, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refInstallReadDttm(); 

			@StringFieldRef (primaryName = "REMOVAL-MR-ID", length = 12, seq = 7)
			StringField refRemovalMrId(); 

			@StringFieldRef (primaryName = "REMOVAL-READ-DTTM", length = 26, 
					seq = 8, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refRemovalReadDttm(); 

			} // End of interface SSpmhistOutData.

			} // End of interface SSpmhist.

			/**
			 * The input is a cycle code, a date range, a process date and an exclude-offset field.
			 * The output is one scheduled read date.
			 */
			public interface SSpmrsch extends Record {
			@StringFieldRef (primaryName = "SQL-NAME", length = 10, seq = 1, defaultValue="S_SPMRSCH")
			StringField refSqlName(); 

			@GroupRef (primaryName = "S-SPMRSCH-IN-DATA", seq = 2)
			SSpmrschInData refSSpmrschInData();

			@GroupRef (primaryName = "S-SPMRSCH-OUT-DATA", seq = 3)
			SSpmrschOutData refSSpmrschOutData();

			public interface SSpmrschInData extends Record {

			@StringFieldRef (primaryName = "MR-CYC-CD", length = 16, seq = 1)
			StringField refMrCycCd(); 

			/**
			 * These are date-only fields of 10 characters, unlike the 26-character datetimes
			 * elsewhere.
			 */
			@StringFieldRef (primaryName = "START-DT", length = 10, 
					seq = 2, extendedType = ExtendedStringFieldType.DATE)
			StringField refStartDt(); 

			@StringFieldRef (primaryName = "END-DT", length = 10, 
					seq = 3, extendedType = ExtendedStringFieldType.DATE)
			StringField refEndDt(); 

			@StringFieldRef (primaryName = "PROCESS-DT", length = 10, 
					seq = 4, extendedType = ExtendedStringFieldType.DATE)
			StringField refProcessDt(); 

			/**
			 * EXCLUDE-OFFSET-DAYS is a single character, so it cannot hold a multi-digit number.
			 */
			@StringFieldRef (primaryName = "EXCLUDE-OFFSET-DAYS", length = 1, seq = 5)
			StringField refExcludeOffsetDays(); 

			} // End of interface SSpmrschInData.

			public interface SSpmrschOutData extends Record {

			@StringFieldRef (primaryName = "SCHED-READ-DT", length = 10, 
					seq = 1, extendedType = ExtendedStringFieldType.DATE)
			StringField refSchedReadDt(); 

			} // End of interface SSpmrschOutData.

			} // End of interface SSpmrsch.

			/**
			 * Each flag holds one character: "0" is Init, "1" is More, "2" is NoMore. Any other
			 * value makes all three testers return false.
			 */
			public interface WFlags extends Record {
			@StringFieldRef (primaryName = "S-SASP-STATUS-FLG", length = 1, seq = 1)
			SSaspStatusFlgStringField refSSaspStatusFlg(); 

			@StringFieldRef (primaryName = "S-SPMHIST-STATUS-FLG", length = 1, seq = 2)
			SSpmhistStatusFlgStringField refSSpmhistStatusFlg(); 

			@StringFieldRef (primaryName = "S-MCFGREG-STATUS-FLG", length = 1, seq = 3)
			SMcfgregStatusFlgStringField refSMcfgregStatusFlg(); 

			@StringFieldRef (primaryName = "S-MCFGRR-STATUS-FLG", length = 1, seq = 4)
			SMcfgrrStatusFlgStringField refSMcfgrrStatusFlg(); 

			@StringFieldRef (primaryName = "S-MRCYCOV-STATUS-FLG", length = 1, seq = 5)
			SMrcycovStatusFlgStringField refSMrcycovStatusFlg(); 

			@StringFieldRef (primaryName = "S-BSEGS-STATUS-FLG", length = 1, seq = 6)
			SBsegsStatusFlgStringField refSBsegsStatusFlg(); 

			@StringFieldRef (primaryName = "S-SCHRD-STATUS-FLG", length = 1, seq = 7)
			SSchrdStatusFlgStringField refSSchrdStatusFlg(); 

			@StringFieldRef (primaryName = "S-MTRSTAT-STATUS-FLG", length = 1, seq = 8)
			SMtrSTATStatusFlgStringField refSMtrSTATStatusFlg(); 

			@StringFieldRef (primaryName = "S-MTRREMV-STATUS-FLG", length = 1, seq = 9)
			SMtrrEMVStatusFlgStringField refSMtrrEMVStatusFlg(); 

			@StringFieldRef (primaryName = "S-LSPMCFG-STATUS-FLG", length = 1, seq = 10)
			SLspMCFGStatusFlgStringField refSLspMCFGStatusFlg(); 

			@StringFieldRef (primaryName = "S-SPMHID-STATUS-FLG", length = 1, seq = 11)
			SSpHIDStatusFlgStringField refSSpHIDStatusFlg(); 

			@StringFieldRef (primaryName = "S-MTRSTA2-STATUS-FLG", length = 1, seq = 12)
			SMtrSTAT2StatusFlgStringField refSMtrSTAT2StatusFlg(); 

			/**
			 * The setters write the same literals the testers check, so a value set here always
			 * reads back through the matching tester.
			 */
			@FieldChoices
			public interface SBsegsStatusFlgStringField extends StringField {
			@StringFieldTester(values = "0")
			boolean isSBsegsInit(); 

			@StringFieldSetter("0")
			void setSBsegsInit(); 

			@StringFieldTester(values = "1")
			boolean isSBsegsMore(); 

			@StringFieldSetter("1")
			void setSBsegsMore(); 

			@StringFieldTester(values = "2")
			boolean isSBsegsNoMore(); 

			@StringFieldSetter("2")
			void setSBsegsNoMore(); 

			} // End of interface SBsegsStatusFlgStringField.

			@FieldChoices
			public interface SLspMCFGStatusFlgStringField extends StringField {
			@StringFieldTester(values = "0")
			boolean isSLspMCFGInit(); 

			@StringFieldSetter("0")
			void setSLspMCFGInit(); 

			@StringFieldTester(values = "1")
			boolean isSLspMCFGMore(); 

			@StringFieldSetter("1")
			void setSLspMCFGMore(); 

			@StringFieldTester(values = "2")
			boolean isSLspMCFGNoMore(); 

			@StringFieldSetter("2")
			void setSLspMCFGNoMore(); 

			} // End of interface SLspMCFGStatusFlgStringField.

			@FieldChoices
			public interface SMcfgregStatusFlgStringField extends StringField {
			@StringFieldTester(values = "0")
			boolean isSMcfgregInit(); 

			@StringFieldSetter("0")
			void setSMcfgregInit(); 

			@StringFieldTester(values = "1")
			boolean isSMcfgregMore(); 

			@StringFieldSetter("1")
			void setSMcfgregMore(); 

			@StringFieldTester(values = "2")
			boolean isSMcfgregNoMore(); 

			@StringFieldSetter("2")
			void setSMcfgregNoMore(); 

			} // End of interface SMcfgregStatusFlgStringField.

			@FieldChoices
			public interface SMcfgrrStatusFlgStringField extends StringField {
			@StringFieldTester(values = "0")
			boolean isSMcfgrrInit(); 

			@StringFieldSetter("0")
			void setSMcfgrrInit(); 

			@StringFieldTester(values = "1")
			boolean isSMcfgrrMore(); 

			@StringFieldSetter("1")
			void setSMcfgrrMore(); 

			@StringFieldTester(values = "2")
			boolean isSMcfgrrNoMore(); 

			@StringFieldSetter("2")
			void setSMcfgrrNoMore(); 

			} // End of interface SMcfgrrStatusFlgStringField.

			@FieldChoices
			public interface SMrcycovStatusFlgStringField extends StringField {
			@StringFieldTester(values = "0")
			boolean isSMrcycovInit(); 

			@StringFieldSetter("0")
			void setSMrcycovInit(); 

			@StringFieldTester(values = "1")
			boolean isSMrcycovMore(); 

			@StringFieldSetter("1")
			void setSMrcycovMore(); 

			@StringFieldTester(values = "2")
			boolean isSMrcycovNoMore(); 

			@StringFieldSetter("2")
			void setSMrcycovNoMore(); 

			} // End of interface SMrcycovStatusFlgStringField.

			@FieldChoices
			public interface SMtrSTAT2StatusFlgStringField extends StringField {
			@StringFieldTester(values = "0")
			boolean isSMtrSTAT2Init(); 

			@StringFieldSetter("0")
			void setSMtrSTAT2Init(); 

			@StringFieldTester(values = "1")
			boolean isSMtrSTAT2More(); 

			@StringFieldSetter("1")
			void setSMtrSTAT2More(); 

			@StringFieldTester(values = "2")
			boolean isSMtrSTAT2NoMore(); 

			@StringFieldSetter("2")
			void setSMtrSTAT2NoMore(); 

			} // End of interface SMtrSTAT2StatusFlgStringField.

			@FieldChoices
			public interface SMtrSTATStatusFlgStringField extends StringField {
			@StringFieldTester(values = "0")
			boolean isSMtrSTATInit(); 

			@StringFieldSetter("0")
			void setSMtrSTATInit(); 

			@StringFieldTester(values = "1")
			boolean isSMtrSTATMore(); 

			@StringFieldSetter("1")
			void setSMtrSTATMore(); 

			@StringFieldTester(values = "2")
			boolean isSMtrSTATNoMore(); 

			@StringFieldSetter("2")
			void setSMtrSTATNoMore(); 

			} // End of interface SMtrSTATStatusFlgStringField.

			@FieldChoices
			public interface SMtrrEMVStatusFlgStringField extends StringField {
			@StringFieldTester(values = "0")
			boolean isSMtrrEMVInit(); 

			@StringFieldSetter("0")
			void setSMtrrEMVInit(); 

			@StringFieldTester(values = "1")
			boolean isSMtrrEMVMore(); 

			@StringFieldSetter("1")
			void setSMtrrEMVMore(); 

			@StringFieldTester(values = "2")
			boolean isSMtrrEMVNoMore(); 

			@StringFieldSetter("2")
			void setSMtrrEMVNoMore(); 

			} // End of interface SMtrrEMVStatusFlgStringField.

			@FieldChoices
			public interface SSaspStatusFlgStringField extends StringField {
			@StringFieldTester(values = "0")
			boolean isSSaspInit(); 

			@StringFieldSetter("0")
			void setSSaspInit(); 

			@StringFieldTester(values = "1")
			boolean isSSaspMore(); 

			@StringFieldSetter("1")
			void setSSaspMore(); 

			@StringFieldTester(values = "2")
			boolean isSSaspNoMore(); 

			@StringFieldSetter("2")
			void setSSaspNoMore(); 

			} // End of interface SSaspStatusFlgStringField.

			@FieldChoices
			public interface SSchrdStatusFlgStringField extends StringField {
			@StringFieldTester(values = "0")
			boolean isSSchrdInit(); 

			@StringFieldSetter("0")
			void setSSchrdInit(); 

			@StringFieldTester(values = "1")
			boolean isSSchrdMore(); 

			@StringFieldSetter("1")
			void setSSchrdMore(); 

			@StringFieldTester(values = "2")
			boolean isSSchrdNoMore(); 

			@StringFieldSetter("2")
			void setSSchrdNoMore(); 

			} // End of interface SSchrdStatusFlgStringField.

			@FieldChoices
			public interface SSpHIDStatusFlgStringField extends StringField {
			@StringFieldTester(values = "0")
			boolean isSSpHIDInit(); 

			@StringFieldSetter("0")
			void setSSpHIDInit(); 

			@StringFieldTester(values = "1")
			boolean isSSpHIDMore(); 

			@StringFieldSetter("1")
			void setSSpHIDMore(); 

			@StringFieldTester(values = "2")
			boolean isSSpHIDNoMore(); 

			@StringFieldSetter("2")
			void setSSpHIDNoMore(); 

			} // End of interface SSpHIDStatusFlgStringField.

			@FieldChoices
			public interface SSpmhistStatusFlgStringField extends StringField {
			@StringFieldTester(values = "0")
			boolean isSSpmhistInit(); 

			@StringFieldSetter("0")
			void setSSpmhistInit(); 

			@StringFieldTester(values = "1")
			boolean isSSpmhistMore(); 

			@StringFieldSetter("1")
			void setSSpmhistMore(); 

			@StringFieldTester(values = "2")
			boolean isSSpmhistNoMore(); 

			@StringFieldSetter("2")
			void setSSpmhistNoMore(); 

			} // End of interface SSpmhistStatusFlgStringField.

			} // End of interface WFlags.

			/**
			 * W-LIT
			 */
			//
			// ------------------------------- WORKING-STORAGE --------------------------
			// 01  WORKING-STORAGE.
			// 02  W-LIT.
			public interface WLit extends WLitCommon, Record {
			//
			// 03  FILLER                     PIC X(50) VALUE
			// 04  '"@(#) $Revision: #4 $"'.
			/**
			 * This filler carries a 50-character revision string. The escaped quotes are part of
			 * the default value.
			 */
			@StringFieldRef (primaryName = "FILLER", isFiller = true, length = 50, 
					seq = 1, defaultValue="\"@(#) $Revision: #4 $\"")
			StringField refFiller(); 

			//
			// 03  PROGRAM-NAME               PIC X(8) VALUE 'CMPBBSR1'.
			/**
			 * "CMPBBSR1" fills the 8-character field exactly.
			 *
			 * Overrides the WLitCommon field. "CMPBBSR1" fills all eight characters, so a longer
			 * program name needs a wider length.
			 */
			@Override
			@StringFieldRef (primaryName = "PROGRAM-NAME", length = 8, seq = 2, defaultValue="CMPBBSR1")
			StringField refProgramName(); 

			//
			// 03  LOG-MESSAGE-SW             PIC X VALUE 'N'.
			/**
			 * This switch is a boolean with no SQL mapping and defaults to "N".
			 *
			 * One-character BOOL switch that defaults to "N". extendedSQLType NONE gives it no
			 * SQL-side mapping.
			 */
			@StringFieldRef (primaryName = "LOG-MESSAGE-SW", length = 1, 
					seq = 3, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE, defaultValue="N")
			StringField refLogMessageSw(); 

			//
			// 03  MESSAGE-CAT-NBR            PIC 9(5) VALUE 6.
			/**
			 * Message catalog number.
			 *
			 * Message category defaults to 6. Precision 5 caps it at 99999.
			 */
			@NumberFieldRef (primaryName = "MESSAGE-CAT-NBR", precision = 5, seq = 4, defaultValue=6L)
			NumberField refMessageCatNbr(); 

			} // End of interface WLit.

			//
			// 04  END-W-LIT.
			// 02  W-WORK.
			/**
			 * This is working storage for the start and end reads on the SP and meter
			 * configuration sides. The datetime fields each have a date redefinition after them.
			 */
			public interface WWork extends Record {
			//
			// BS-LATEST-RD group: bill segment and service point ids.
			/**
			 * This group holds a 12-character BSEG-ID and a 10-character SP-ID, in that order.
			 */
			public interface BsLatestRd extends Record {

			//
			// 04  BSEG-ID             PIC X(12).
			@StringFieldRef (primaryName = "BSEG-ID", length = 12, seq = 1)
			StringField refBsegId(); 

			//
			// 04  SP-ID             PIC X(10).
			@StringFieldRef (primaryName = "SP-ID", length = 10, seq = 2)
			StringField refSpId(); 

			} // End of interface BsLatestRd.

			//
			// START-READ-FROM-FLG values.
			/**
			 * This flag holds "SP" or "MC" in a 2-character field. Any other value, including
			 * blanks, makes both testers false.
			 */
			@FieldChoices
			public interface StartReadFromFlgStringField extends StringField {
			/**
			 * True only when the field holds the two-character code "SP". Any other value, including
			 * blanks, gives false here and in isStartReadFromMcfg.
			 */
			@StringFieldTester(values = "SP")
			boolean isStartReadFromSp(); 

			/**
			 * Stores "SP". The two setters overwrite each other, so at most one of the two testers can
			 * be true at a time.
			 */
			@StringFieldSetter("SP")
			void setStartReadFromSp(); 

			/**
			 * True only for the code "MC".
			 */
			@StringFieldTester(values = "MC")
			boolean isStartReadFromMcfg(); 

			/**
			 * Stores "MC", replacing "SP" if it was set.
			 */
			@StringFieldSetter("MC")
			void setStartReadFromMcfg(); 

			} // End of interface StartReadFromFlgStringField.

			@StringFieldRef (primaryName = "SA-START-READ-DT", length = 10, 
					seq = 1, extendedType = ExtendedStringFieldType.DATE)
			StringField refSaStartReadDt(); 

			@StringFieldRef (primaryName = "SA-END-READ-DT", length = 10, 
					seq = 2, extendedType = ExtendedStringFieldType.DATE)
			StringField refSaEndReadDt(); 

			@StringFieldRef (primaryName = "SP-START-MR-ID", length = 12, seq = 3)
			StringField refSpStartMrId(); 

			@StringFieldRef (primaryName = "SP-START-READ-DTTM", length = 26, 
					seq = 4, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refSpStartReadDttm(); 

			/**
			 * SP-START-READ-DT shares storage with SP-START-READ-DTTM. The 10-character date
			 * covers the first 10 of the 26 datetime characters, so writing either field changes
			 * the other.
			 */
			@StringFieldRef (primaryName = "SP-START-READ-DT", length = 10, 
					seq = 5, redefines = "SP-START-READ-DTTM", 
					extendedType = ExtendedStringFieldType.DATE)
			StringField refSpStartReadDt(); 

			@StringFieldRef (primaryName = "SP-START-DTTM", length = 26, 
					seq = 6, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refSpStartDttm(); 

			/**
			 * This date field overlays the first 10 characters of SP-START-DTTM. Setting the date
			 * rewrites that part of the datetime, and the reverse.
			 */
			@StringFieldRef (primaryName = "SP-START-DT", length = 10, 
					seq = 7, redefines = "SP-START-DTTM", extendedType = ExtendedStringFieldType.DATE)
			StringField refSpStartDt(); 

			/**
			 * BS-LATEST-RD sits at seq 8. The group's own fields are nested and do not shift the
			 * later seq numbers in WWork.
			 */
			@GroupRef (primaryName = "BS-LATEST-RD", seq = 8)
			BsLatestRd refBsLatestRd();

			/**
			 * This is set through StartReadFromFlgStringField, so only "SP" and "MC" have named
			 * testers and setters.
			 */
			@StringFieldRef (primaryName = "START-READ-FROM-FLG", length = 2, seq = 9)
			StartReadFromFlgStringField refStartReadFromFlg(); 

			@StringFieldRef (primaryName = "SP-END-MR-ID", length = 12, seq = 10)
			StringField refSpEndMrId(); 

			@StringFieldRef (primaryName = "SP-END-READ-DTTM", length = 26, 
					seq = 11, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refSpEndReadDttm(); 

			/**
			 * This field redefines SP-END-READ-DTTM, so it is a view of that field's leading 10
			 * characters, not separate storage.
			 */
			@StringFieldRef (primaryName = "SP-END-READ-DT", length = 10, 
					seq = 12, redefines = "SP-END-READ-DTTM", 
					extendedType = ExtendedStringFieldType.DATE)
			StringField refSpEndReadDt(); 

			@StringFieldRef (primaryName = "MTR-CFG-START-MR-ID", length = 12, seq = 13)
			StringField refMtrCfgStartMrId(); 

			@StringFieldRef (primaryName = "MTR-CFG-START-READ-DTTM", length = 26, 
					seq = 14, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refMtrCfgStartReadDttm(); 

			/**
			 * This field is the date part of MTR-CFG-START-READ-DTTM. Both names address the same
			 * bytes.
			 */
			@StringFieldRef (primaryName = "MTR-CFG-START-READ-DT", length = 10, 
					seq = 15, redefines = "MTR-CFG-START-READ-DTTM", 
					extendedType = ExtendedStringFieldType.DATE)
			StringField refMtrCfgStartReadDt(); 

			@StringFieldRef (primaryName = "MTR-CFG-END-MR-ID", length = 12, seq = 16)
			StringField refMtrCfgEndMrId(); 

			@StringFieldRef (primaryName = "MTR-CFG-END-READ-DTTM", length = 26, 
					seq = 17, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refMtrCfgEndReadDttm(); 

			/**
			 * This field is the date part of MTR-CFG-END-READ-DTTM. Both names address the same
			 * bytes.
			 */
			@StringFieldRef (primaryName = "MTR-CFG-END-READ-DT", length = 10, 
					seq = 18, redefines = "MTR-CFG-END-READ-DTTM", 
					extendedType = ExtendedStringFieldType.DATE)
			StringField refMtrCfgEndReadDt(); 

			@StringFieldRef (primaryName = "REG-START-READ-ID", length = 12, seq = 19)
			StringField refRegStartReadId(); 

			@StringFieldRef (primaryName = "REG-START-READ-DTTM", length = 26, 
					seq = 20, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refRegStartReadDttm(); 

			/**
			 * This field is the date part of REG-START-READ-DTTM. Both names address the same
			 * bytes.
			 */
			@StringFieldRef (primaryName = "REG-START-READ-DT", length = 10, 
					seq = 21, redefines = "REG-START-READ-DTTM", 
					extendedType = ExtendedStringFieldType.DATE)
			StringField refRegStartReadDt(); 

			/**
			 * Precision 15 with scale 6 leaves 9 integer digits. For example, 123456789.123456
			 * fits, but a 10-digit integer part does not.
			 */
			@NumberFieldRef (primaryName = "REG-START-READING", precision = 15, scale = 6, 
					seq = 22, signed = Signed.TRUE)
			NumberField refRegStartReading();

   
    //
    // 03  REG-END-READ-ID            PIC X(12).
    @StringFieldRef(
      seq = 23,
      primaryName = "REG-END-READ-ID",
      length = 12
    )
    StringField refRegEndReadId();
    //
    // 03  REG-END-READ-DTTM          PIC X(26).
    @StringFieldRef(
      seq = 24,
      primaryName = "REG-END-READ-DTTM",
      length = 26,
      extendedType = (ExtendedStringFieldType.DATE_TIME)
    )
    StringField refRegEndReadDttm();
    //
    // 03  REG-END-READ-DT            REDEFINES REG-END-READ-DTTM
    //                                PIC X(10).
    @StringFieldRef(
      seq = 25,
      primaryName = "REG-END-READ-DT",
      redefines = "REG-END-READ-DTTM",
      length = 10,
      extendedType = (ExtendedStringFieldType.DATE)
    )
    StringField refRegEndReadDt();

    //
    // 03  REG-END-READING            PIC S9(15)V9(6).
    @NumberFieldRef(
      seq = 26,
      primaryName = "REG-END-READING",
      precision = 15,
      scale = 6,
      signed = Signed.TRUE
    )
    NumberField refRegEndReading();
    //
    // 03  RSP-START-DTTM             PIC X(26).
    @StringFieldRef(
        seq = 27,
        primaryName = "RSP-START-DTTM",
        length = 26,
        extendedType = (ExtendedStringFieldType.DATE_TIME)
    )
    StringField refRspStartDttm();

  //
    // 03  RSP-START-SPLIT            REDEFINES RSP-START-DTTM.
    @GroupRef(
      seq = 28,   
      primaryName = "RSP-START-SPLIT",
      redefines = "RSP-START-DTTM"
    )
    RspStartSplit refRspStartSplit();
 
      /**
       * RSP-START-SPLIT redefines RSP-START-DTTM, so both names cover the same 26 characters.
       * RSP-START-DT is the first 10 characters and RSP-START-TM is the remaining 16, and 10 + 16
       * must stay equal to 26. Setting RSP-START-DT changes only the date part of RSP-START-DTTM
       * and leaves the time part as it was.
       */
      interface RspStartSplit extends Record {

        //
        // 04  RSP-START-DT               PIC X(10).
        @StringFieldRef(
          seq = 1,
          primaryName = "RSP-START-DT",
          length = 10,
          extendedType = (ExtendedStringFieldType.DATE)
        )
        StringField refRspStartDt();

        //
        // 04  RSP-START-TM               PIC X(16).
        @StringFieldRef(
          seq = 2,
          primaryName = "RSP-START-TM",
          length = 16
        )
        StringField refRspStartTm();
      }

      //
      // 03  RSP-END-DTTM               PIC X(26).
      @StringFieldRef(
          seq = 29,   
        primaryName = "RSP-END-DTTM",
        length = 26,
        extendedType = (ExtendedStringFieldType.DATE_TIME)
      )
    StringField refRspEndDttm();
    //
    // 03  RSP-END-SPLIT              REDEFINES RSP-END-DTTM.
    @GroupRef(
      seq = 30,
      primaryName = "RSP-END-SPLIT",
      redefines = "RSP-END-DTTM"
    )
    RspEndSplit refRspEndSplit();

   /**
    * RSP-END-SPLIT shares storage with RSP-END-DTTM in the same way: a 10-character date followed
    * by a 16-character time, 26 in all. A write through either name is visible through the other,
    * so the date and time parts must be read after the last write to RSP-END-DTTM.
    */
   interface RspEndSplit extends Record {
      //
      // 04  RSP-END-DT                 PIC X(10).
      @StringFieldRef(
        seq = 1,
        primaryName = "RSP-END-DT",
        length = 10,
        extendedType = (ExtendedStringFieldType.DATE)
      )
      StringField refRspEndDt();

      //
      // 04  RSP-END-TM                 PIC X(16).
      @StringFieldRef(
        seq = 2,
        primaryName = "RSP-END-TM",
        length = 16
      )
      StringField refRspEndTm();
    }

      //
      // 03  REG-READ-CNT               PIC 9(9).
      @NumberFieldRef(
          seq = 31,
          primaryName = "REG-READ-CNT",
          precision = 9
      )
    NumberField refRegReadCnt();
    //
    // 03  PREV-REG-READ-ID           PIC X(12).
    @StringFieldRef(
        seq = 32,
        primaryName = "PREV-REG-READ-ID",
        length = 12
    )
    StringField refPrevRegReadId();
    //
    // 03  PREV-REG-READ-DTTM         PIC X(26).
    @StringFieldRef(
        seq = 33,
        primaryName = "PREV-REG-READ-DTTM",
        length = 26,
        extendedType = (ExtendedStringFieldType.DATE_TIME)
    )
    StringField refPrevRegReadDttm();

    // 03  PREV-REG-READ-DT           REDEFINES PREV-REG-READ-DTTM
    //                                PIC X(10).
    @StringFieldRef(
      seq = 34,
      primaryName = "PREV-REG-READ-DT",
      redefines = "PREV-REG-READ-DTTM",
      length = 10,
      extendedType = (ExtendedStringFieldType.DATE)
    )
    StringField refPrevRegReadDt();
    //
    // 03  PREV-REG-READING           PIC 9(15)V9(6).
    @NumberFieldRef(
      seq = 35,
      primaryName = "PREV-REG-READING",
      precision = 15,
      scale = 6
    )
    NumberField refPrevRegReading();
    //
    // 03  REMOVAL-READ-DTTM          PIC X(26).
    @StringFieldRef(
      seq = 36,
      primaryName = "REMOVAL-READ-DTTM",
      length = 26,
      extendedType = (ExtendedStringFieldType.DATE_TIME)
    )
    StringField refRemovalReadDttm();
    //
    // 03  REMOVAL-REAT-SPLIT         REDEFINES REMOVAL-READ-DTTM.
    @GroupRef(
      seq = 37,
      primaryName = "REMOVAL-REAT-SPLIT",
      redefines = "REMOVAL-READ-DTTM"
    )
    RemovalReatSplit refRemovalReatSplit();

  /**
   * REMOVAL-REAT-SPLIT redefines REMOVAL-READ-DTTM as a 10-character date followed by a
   * 16-character time. Changing either child length without changing the other would no longer
   * line up with the 26-character date-time it overlays.
   */
  interface RemovalReatSplit extends Record {
      //
      // 04  REMOVAL-READ-DT            PIC X(10).
      @StringFieldRef(
        seq = 1,
        primaryName = "REMOVAL-READ-DT",
        length = 10,
        extendedType = (ExtendedStringFieldType.DATE)
      )
      StringField refRemovalReadDt();

      //
      // 04  REMOVAL-READ-TM            PIC X(16).
      @StringFieldRef(
        seq = 2,
        primaryName = "REMOVAL-READ-TM",
        length = 16
      )
      StringField refRemovalReadTm();

    }
      //
      // 03  SKIP-SP-SW                 PIC X.
      @StringFieldRef(
        seq = 38,
        primaryName = "SKIP-SP-SW",
        length = 1,
        extendedType = (ExtendedStringFieldType.BOOL),
        extendedSQLType = (ExtendedSQLStringFieldType.NONE)
      )
    YesNoStringField refSkipSpSw();
    //
    // 03  LATEST-MTR-CFG-FOUND-SW    PIC X.
    @StringFieldRef(
    seq = 39,
    primaryName = "LATEST-MTR-CFG-FOUND-SW",
    length = 1,
      extendedType = (ExtendedStringFieldType.BOOL),
    extendedSQLType = (ExtendedSQLStringFieldType.NONE)
      )
    YesNoStringField refLatestMtrCfgFoundSw();
    //
    // 03  SP-MTR-REM-RD-FOUND-SW     PIC X.
    @StringFieldRef(
      seq = 40,
      primaryName = "SP-MTR-REM-RD-FOUND-SW",
      length = 1,
      extendedType = (ExtendedStringFieldType.BOOL),
      extendedSQLType = (ExtendedSQLStringFieldType.NONE)
      )
    YesNoStringField refSpMtrRemRdFoundSw();
    //
    // 03  LATEST-MTR-SCH-FOUND-SW    PIC X.
    @StringFieldRef(
      seq = 41,
      primaryName = "LATEST-MTR-SCH-FOUND-SW",
      length = 1,
      extendedType = (ExtendedStringFieldType.BOOL),
      extendedSQLType = (ExtendedSQLStringFieldType.NONE)
      )
    YesNoStringField refLatestMtrSchFoundSw();
    //
    // 03  SP-LATEST-PRV-RD-FND-SW    PIC X.
    @StringFieldRef(
      seq = 42,
      primaryName = "SP-LATEST-PRV-RD-FND-SW",
      length = 1,
      extendedType = (ExtendedStringFieldType.BOOL),
      extendedSQLType = (ExtendedSQLStringFieldType.NONE)
      )
    YesNoStringField refSpLatestPrvRdFndSw();
    //
    // 03  MTR-CFG-HIGH-RD-FND-SW     PIC X.
    @StringFieldRef(
      seq = 43,
      primaryName = "MTR-CFG-HIGH-RD-FND-SW",
      length = 1,
      extendedType = (ExtendedStringFieldType.BOOL),
      extendedSQLType = (ExtendedSQLStringFieldType.NONE)
      )
    YesNoStringField refMtrCfgHighRdFndSw();
    //
    // 03  SKIP-MTR-CFG-SW            PIC X.
    @StringFieldRef(
      seq = 44,
      primaryName = "SKIP-MTR-CFG-SW",
      length = 1,
      extendedType = (ExtendedStringFieldType.BOOL),
      extendedSQLType = (ExtendedSQLStringFieldType.NONE)
      )
    YesNoStringField refSkipMtrCfgSw();
    //
    // 03  PERFORM-AUTO-X-SW          PIC X.
    @StringFieldRef(
      seq = 45,
      primaryName = "PERFORM-AUTO-X-SW",
      length = 1,
      extendedType = (ExtendedStringFieldType.BOOL),
      extendedSQLType = (ExtendedSQLStringFieldType.NONE)
      )
    YesNoStringField refPerformAutoXSw();
    //
    // 03  COMB-EST-SW                PIC X.
    @StringFieldRef(
      seq = 46,
      primaryName = "COMB-EST-SW",
      length = 1,
      extendedType = (ExtendedStringFieldType.BOOL),
      extendedSQLType = (ExtendedSQLStringFieldType.NONE)
      )
    YesNoStringField refCombEstSw();
    //
    // 03  EST-SW                     PIC X.
    @StringFieldRef(
      seq = 47,
      primaryName = "EST-SW",
      length = 1,
      extendedType = (ExtendedStringFieldType.BOOL),
      extendedSQLType = (ExtendedSQLStringFieldType.NONE)
      )
    YesNoStringField refEstSw();
    //
    // 03  EST-DTTM.
    @GroupRef(
      seq = 48,
      primaryName = "EST-DTTM"
    )
    EstDttm refEstDttm();
   /**
    * EST-DTTM is a 10-character DT-PART followed by a 16-character filler that defaults to
    * "-23.59.59.999999", 26 characters in all, the same length as the DATE_TIME fields in this
    * record. Placing a YYYY-MM-DD date in DT-PART makes the whole group read as the last
    * microsecond of that day. Writing to the group as a whole, rather than to DT-PART alone, would
    * replace the filler text too.
    */
   interface EstDttm extends Record {
    
      //
      // 04  DT-PART                    PIC X(10).
      @StringFieldRef(
        seq = 1,
        primaryName = "DT-PART",
        length = 10
      )
      StringField refDtPart();

      //
      // 04  FILLER                     PIC X(16) VALUE
      // 05  '-23.59.59.999999'.
      @StringFieldRef(
          seq = 2,
          primaryName = "FILLER",
          isFiller = true,
          length = 16,
          defaultValue = "-23.59.59.999999"
        )
      StringField refFiller();
    }
      //
      // 03  BILL-CYCLE-OPEN-SW         PIC X.
      @StringFieldRef(
          seq = 49,
          primaryName = "BILL-CYCLE-OPEN-SW",
          length = 1,
          extendedType = (ExtendedStringFieldType.BOOL),
          extendedSQLType = (ExtendedSQLStringFieldType.NONE)
      )
    YesNoStringField refBillCycleOpenSw();
    
    
    //
    // 03  OVRD-MR-CYC-CD             PIC X(16).
      @StringFieldRef(
          seq = 50,
          primaryName = "OVRD-MR-CYC-CD",
          length = 16
      )
    StringField refOvrdMrCycCd();
    //
    // 03  BS-EST-CNT             PIC 9(06).
      @NumberFieldRef(
          seq = 51,
          primaryName = "BS-EST-CNT",
          precision = 6
      )
    NumberField refBsEstCnt();
    //
    // 03  BS-LATEST-END-DT        PIC X(10).
      @StringFieldRef(
       seq = 52,
       primaryName = "BS-LATEST-END-DT",
       length = 10,
       extendedType = (ExtendedStringFieldType.DATE)
      )
    StringField refBsLatestEndDt();
    //
    // 03  BS-START-DT             PIC X(10).
      @StringFieldRef(
       seq = 53,
       primaryName = "BS-START-DT",
       length = 10,
       extendedType = (ExtendedStringFieldType.DATE)
      )
    StringField refBsStartDt();
 
    //
    // 03  BS-LOOP             PIC 9(06) VALUE 1.
      @NumberFieldRef(
       seq = 54,
       primaryName = "BS-LOOP",
       precision = 6,
       defaultValue = 1L
      )
    NumberField refBsLoop();
    //
    // 03  SCH-RD-CNT             PIC 9(04).
      @NumberFieldRef(
       seq = 55,
       primaryName = "SCH-RD-CNT",
       precision = 4
      )
    NumberField refSchRdCnt();

    // 03  MAX-INVALID-DAYS       PIC S9(04) COMP-3.
    @NumberFieldRef(
      seq = 56,
      primaryName = "MAX-INVALID-DAYS",
      precision = 4,
      signed = Signed.TRUE,
      byteStorage = (NumericByteStorage.COMP3)
    )
    NumberField refMaxInvalidDays();
    //
    // 03  MAX-INVALID-RD-DT      PIC X(10).
    @StringFieldRef(
      seq = 57,
      primaryName = "MAX-INVALID-RD-DT",
      length = 10,
      extendedType = (ExtendedStringFieldType.DATE)
    )
    StringField refMaxInvalidRdDt();

    //
    // 03  ALTER-PERIOD.
    @GroupRef(
        seq = 58,
        primaryName = "ALTER-PERIOD"
    )
    AlterPeriod refAlterPeriod();


    /**
     * ALTER-PERIOD holds three 10-character DATE strings and one yes/no switch. The group is laid
     * out in seq order, so START-DT, END-DT, CUTOFF-DT and CLOSING-BSEG-SW occupy consecutive
     * positions and should not be reordered.
     */
    interface AlterPeriod extends Record {

      //
      // 04  START-DT             PIC X(10).
      @StringFieldRef(
          seq = 1,
          primaryName = "START-DT",
          length = 10,
          extendedType = (ExtendedStringFieldType.DATE)
      )
      StringField refStartDt();
      //
      // 04  END-DT             PIC X(10).
      @StringFieldRef(
          seq = 2,
          primaryName = "END-DT",
          length = 10,
          extendedType = (ExtendedStringFieldType.DATE)
      )
      StringField refEndDt();
      //
      // 04  CUTOFF-DT             PIC X(10).
      @StringFieldRef(
          seq = 3,
          primaryName = "CUTOFF-DT",
          length = 10,
          extendedType = (ExtendedStringFieldType.DATE)
      )
      StringField refCutoffDt();
      //
      // 04  CLOSING-BSEG-SW              PIC X.
      @StringFieldRef(
          seq = 4,
          primaryName = "CLOSING-BSEG-SW",
          length = 1,
          extendedType = (ExtendedStringFieldType.BOOL),
          extendedSQLType = (ExtendedSQLStringFieldType.NONE)
      )
      YesNoStringField refClosingBsegSw();
    }

    //
    // 03  MIDRDT-ROW-FND-SW          PIC X.
    @StringFieldRef(
      seq = 59,
      primaryName = "MIDRDT-ROW-FND-SW",
      length = 1,
      extendedType = (ExtendedStringFieldType.BOOL),
      extendedSQLType = (ExtendedSQLStringFieldType.NONE)
      )
    YesNoStringField refMIDRDTRowFndSw();
    //
    // 03  W-CRT                  PIC 9(02).
    @NumberFieldRef(
      seq = 60,
      precision = 2,
      primaryName = "SCH-RD-CNT"
    )
    NumberField refWCrt();
    
    //
    // 03  W-STRLEN		          PIC 9(3).
    @NumberFieldRef(
        seq = 61,
        primaryName = "W-STRLEN",
        precision = 3
    )
    NumberField refWStrlen();
    //
    // 03  W-STRCTR               PIC 9(3).
    @NumberFieldRef(
        seq = 62,
        primaryName = "W-STRCTR",
        precision = 3
    )
    NumberField refWStrCtr();
    
    //
    // 03  W-METERSTAT            PIC XX.
    @StringFieldRef(
        seq = 63,
        primaryName = "W-METERSTAT",
        length = 2
    )
    StringField refWMeterStat();
    //
    // 03  W-READTYPE               PIC XX.
    @StringFieldRef(
        seq = 64,
        primaryName = "W-READTYPE",
        length = 2
    )
    StringField refWReadType();

    //
    // 03  W-FEATC-MATCH-SW 	      PIC X.
    @StringFieldRef (
      seq = 65,  
      primaryName = "W-FEATC-MATCH-SW ",
      length = 1,
      extendedType = (ExtendedStringFieldType.BOOL),
      extendedSQLType = (ExtendedSQLStringFieldType.NONE)
    )
    YesNoStringField refWFeatcMatchSW();

    // 03  W-MTR-FLG     PIC X.
    @StringFieldRef (
      seq = 66,
      primaryName = "W-MTR-FLG ",
      length = 1,
      extendedType = (ExtendedStringFieldType.BOOL),
      extendedSQLType = (ExtendedSQLStringFieldType.NONE)
    )
    FieldCICOENF8 refWMtrFlg();

    //
    // 03  W-MTR-STATUS-TEMP       PIC XX.
    @StringFieldRef(
      seq = 67,
      primaryName = "W-MTR-STATUS-TEMP",
      length = 2
    )
    StringField refWMtrStatusTemp();
    //
    // 03  W-MTR-READTYP-TEMP      PIC XX.
    @StringFieldRef(
      seq = 68,
      primaryName = "W-MTR-READTYP-TEMP",
      length = 2
    )
    StringField refWMtrReadTypeTemp();
    //
    // 03  W-MTR-CONFIG-ID           PIC X(10).
    @StringFieldRef(
      seq = 69,
      primaryName = "W-MTR-CONFIG-ID",
      length = 10
    )
    StringField refWMtrConfigId();

    //
    // 03 W-SP-MTR-HIST-ID         PIC X(10).
    @StringFieldRef(
      seq = 70,
      primaryName = "W-SP-MTR-HIST-ID",
      length = 10
    )
    StringField refWMtrHistId();

    //
    // 03  W-PEAK-REMOVAL-EST 	      PIC X.
    @StringFieldRef (
      seq = 71,
      primaryName = "W-PEAK-REMOVAL-EST ",
      length = 1,
      extendedType = (ExtendedStringFieldType.BOOL),
      extendedSQLType = (ExtendedSQLStringFieldType.NONE)
    )
    YesNoStringField refWPeakRemovalEst();

    // 03  W-REM-CNT       PIC 9(02).
    @NumberFieldRef (
      seq = 72,  
      primaryName = "W-REM-CNT",
      precision = 2
    )
    NumberField refwRemCnt();

    // 03  W-SUP-CTGRY-KVAH              PIC X.
    @StringFieldRef(
      seq = 73,
      primaryName = "W-SUP-CTGRY-KVAH ",
      length = 1,
      extendedType = (ExtendedStringFieldType.BOOL),
      extendedSQLType = (ExtendedSQLStringFieldType.NONE)
    )
    YesNoStringField refWSupCtgryKVAH();

    // 03  W-READER-REM-CD               PIC X(4).
    @StringFieldRef(
      seq = 74,
      primaryName = "W-READER-REM-CD",
      length = 4
    )
    StringField refwReaderRemCd();

    // 03  W-SUP-CAT-WFM-OPT-VAL               PIC X(254).
    @StringFieldRef(
      seq = 75,
      primaryName = "W-SUP-CAT-WFM-OPT-VAL",
      length = 254
    )
    StringField refwSupCatWfmOptVal();

    // 03  W-REMOVAL-READ-DTTM               PIC X(26).
    @StringFieldRef(

      seq = 76,
      primaryName = "W-REMOVAL-READ-DTTM",
      length = 26,
      extendedType = (ExtendedStringFieldType.DATE_TIME)
    )
    StringField refWRemovalReadDttm(); 

			} // End of interface WWork.

  // Working storage: bill generation flag and minimum days offset
   //
  // ------------------------------ W-WRK -------------------------------------
  //
   /**
    * W-WRK
    *
    * The minimum days offset holds three signed digits, -999 to 999. The bill generation flag
    * takes BILL or BLCY.
    *
    * generated fields
    */
   public interface WWrk extends Record {
    //
    // 03  BILL-GEN-FLG               PIC X(4).
      /**
       * The field is exactly four characters, matching both choice codes "BILL" and "BLCY".
       *
       * StringFieldRef definitions.
       *
       * Four characters. "BILL" and "BLCY" are the values this program tests and sets.
       *
       * bill-gen-flg
       */
      @StringFieldRef(
        seq = 1,
          primaryName = "BILL-GEN-FLG",
          length = 4
      )
    BillGenFlgStringField refBillGenFlg();
    //
    // 03  MIN-DAYS-OFFSET            PIC S9(3).
      /**
       * Signed with precision 3, so the offset runs from -999 to 999 days and may be negative.
       *
       * NumberFieldRef definitions.
       *
       * Signed with three digits, so the offset can range from -999 to 999 days.
       *
       * min-days-offset
       */
      @NumberFieldRef(
        seq = 2,
          primaryName = "MIN-DAYS-OFFSET",
          precision = 3,
        signed = Signed.TRUE
      )
    NumberField refMinDaysOffset();

   
    //
    // --------------------------- FIELD CHOICES --------------------------
    //
    /**
     * Each code has a tester and a setter. Any other value, including blank, makes both
     * testers return false.
     *
     * Nested sub-record definitions.
     *
     * BILL and BLCY are the only values with testers; only BLCY lets a threshold breach become an
     * auto exception request instead of an error.
     */
    @FieldChoices
  interface BillGenFlgStringField extends StringField {
    // Flag Testers and Setters
    /**
     * BILL-GEN-FLG is PIC X(4) and both codes are exactly four characters, so each fills the field
     * with no padding. A longer code would not fit the field, and a shorter one would be stored
     * padded.
     *
     * True only when the field holds "BILL".
     *
     * The flag holds "BILL" or "BLCY". ME401 applies the cutoff-date check only for
     * "BLCY".
     */
    @StringFieldTester(values = "BILL")
    boolean isUseBill();
    /**
     * Writes the code "BILL" into BILL-GEN-FLG. After this call isUseBill is true and isUseBillCyc
     * is false.
     */
    @StringFieldSetter("BILL")
    void setUseBill();
    
    /**
     * True only when BILL-GEN-FLG holds exactly "BLCY". A blank or unrecognised value makes both
     * testers false, so callers must handle the case where neither choice is set.
     *
     * True only when the field holds "BLCY".
     */
    @StringFieldTester(values = "BLCY")
    boolean isUseBillCyc();
    /**
     * Writes the code "BLCY", replacing any previous value of the flag.
     */
    @StringFieldSetter("BLCY")
    void setUseBillCyc();

  }
  }


  //                                                                  
  // Program logger
  /**
   * One logger shared by every instance of the program, keyed to this class.
   *
   * Initializes logger instance.
   */
  private static final Logger logger = LoggerFactory.getLogger(ProgramCMPBBSR1.class);
  /**
   * Factories are static, so each is created once when the class loads and is shared by all
   * instances. Only the records built from them belong to a single program run.
   *
   * INDEXES
   */
  private static final RecordFactory<Indexes> INDEXES_FACTORY = RecordFactory.getFactory(Indexes.class);
  /**
   * W-LIT
   */
  private static final RecordFactory<WLit> W_LIT_FACTORY = RecordFactory.getFactory(WLit.class);
  /**
   * WWrk and WWork are separate layouts with similar names. W_WRK_FACTORY and W_WRK_KEY go with
   * WWrk, while W_WORK_FACTORY and W_WORK_KEY go with WWork, and the two pairs must not be
   * swapped.
   *
   * W-WRK
   */
  private static final RecordFactory<WWrk> W_WRK_FACTORY = RecordFactory.getFactory(WWrk.class);

  /**
   * W-WORK
   */
  private static final RecordFactory<WWork> W_WORK_FACTORY = RecordFactory.getFactory(WWork.class);

  /**
   * Unlike the other factories, this one has package access rather than private, so other classes
   * in this package can build the same cursor record.
   */
  static final RecordFactory<InlineRecordCICZLCSR> SQL_CURSORS_FACTORY = RecordFactory.getFactory(InlineRecordCICZLCSR.class);

  /**
   * Builds the installation options record, whose SQL-NAME defaults to "S_INSTALL" and whose
   * output group carries ROLLOVR-THRSH-FACT.
   *
   * S-INSTALL
   */
  private static final RecordFactory<SInstall> S_INSTALL_FACTORY = RecordFactory.getFactory(SInstall.class);

  /**
   * One factory per S- record type, each typed to its own layout, so a factory always returns the
   * interface it was created for.
   */
  private static final RecordFactory<SSchrd> S_SCHRD_FACTORY = RecordFactory.getFactory(SSchrd.class);
    private static final RecordFactory<SSasp> S_SASP_FACTORY = RecordFactory.getFactory(SSasp.class);
    private static final RecordFactory<SSplatrd> S_SPLATRD_FACTORY = RecordFactory.getFactory(SSplatrd.class);
    private static final RecordFactory<SSpmrsch> S_SPMRSCH_FACTORY = RecordFactory.getFactory(SSpmrsch.class);

     private static final RecordFactory<SMrcycov> S_MRCYCOV_FACTORY = RecordFactory.getFactory(SMrcycov.class);

     private static final RecordFactory<SLspmcfg> S_LSPMCFG_FACTORY = RecordFactory.getFactory(SLspmcfg.class);
    private static final RecordFactory<SSpmcrrd> S_SPMCRRD_FACTORY = RecordFactory.getFactory(SSpmcrrd.class);
    private static final RecordFactory<SSpmchpr> S_SPMCHPR_FACTORY = RecordFactory.getFactory(SSpmchpr.class);
    private static final RecordFactory<SSpmhist> S_SPMHIST_FACTORY = RecordFactory.getFactory(SSpmhist.class);
    private static final RecordFactory<SMcfgreg> S_MCFGREG_FACTORY = RecordFactory.getFactory(SMcfgreg.class);

  /**
   * These factories have no matching cache key declared in this class.
   */
  private static final RecordFactory<SRegread> S_REGREAD_FACTORY = RecordFactory.getFactory(SRegread.class);
  private static final RecordFactory<SBsread1> S_BSREAD1_FACTORY = RecordFactory.getFactory(SBsread1.class);
  private static final RecordFactory<SBsread2> S_BSREAD2_FACTORY = RecordFactory.getFactory(SBsread2.class);

  private static final RecordFactory<SMcfgrr> S_MCFGRR_FACTORY = RecordFactory.getFactory(SMcfgrr.class);

  private static final RecordFactory<SBcscnt> S_BCSCNT_FACTORY = RecordFactory.getFactory(SBcscnt.class);
  private static final RecordFactory<SBsegs> S_BSEGS_FACTORY = RecordFactory.getFactory(SBsegs.class);
  private static final RecordFactory<SNrcnt> S_NRCNT_FACTORY = RecordFactory.getFactory(SNrcnt.class);

  /**
   * IndVars and WFlags also get factories here but no cache keys.
   */
  private static final RecordFactory<IndVars> IND_VARS_FACTORY = RecordFactory.getFactory(IndVars.class);
  private static final RecordFactory<WFlags> W_FLAGS_FACTORY = RecordFactory.getFactory(WFlags.class);
  /**
   * Each record type that is cached gets its own distinct key object. Giving two record types the
   * same key instance would make them compete for the same cache entry.
   *
   * There is one RecordCacheKey object per cached record. Each field below passes its matching
   * key to its factory, so sharing a key between two records would tie both lookups to the same
   * key.
   */
  private static final RecordFactory.RecordCacheKey W_LIT_KEY = new RecordFactory.RecordCacheKey();
  private static final RecordFactory.RecordCacheKey W_WRK_KEY = new RecordFactory.RecordCacheKey();
  private static final RecordFactory.RecordCacheKey W_WORK_KEY = new RecordFactory.RecordCacheKey();
  /**
   * Cache key for the installation options record built by S_INSTALL_FACTORY.
   */
  private static final RecordFactory.RecordCacheKey S_INSTALL_KEY = new RecordFactory.RecordCacheKey();
  /**
   * Keys for the S- records, one per type, matching the factories declared above.
   */
  private static final RecordFactory.RecordCacheKey S_SCHRD_KEY = new RecordFactory.RecordCacheKey();
    private static final RecordFactory.RecordCacheKey S_SASP_KEY = new RecordFactory.RecordCacheKey();
    private static final RecordFactory.RecordCacheKey S_SPLATRD_KEY = new RecordFactory.RecordCacheKey();
    private static final RecordFactory.RecordCacheKey S_SPMRSCH_KEY = new RecordFactory.RecordCacheKey();
    private static final RecordFactory.RecordCacheKey S_MRCYCOV_KEY = new RecordFactory.RecordCacheKey();
    private static final RecordFactory.RecordCacheKey S_LSPMCFG_KEY = new RecordFactory.RecordCacheKey();
    private static final RecordFactory.RecordCacheKey S_SPMCRRD_KEY = new RecordFactory.RecordCacheKey();
    private static final RecordFactory.RecordCacheKey S_SPMCHPR_KEY = new RecordFactory.RecordCacheKey();
    private static final RecordFactory.RecordCacheKey S_SPMHIST_KEY = new RecordFactory.RecordCacheKey();
    private static final RecordFactory.RecordCacheKey S_MCFGREG_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey S_REGREAD_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey S_BSREAD1_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey S_BSREAD2_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey S_MCFGRR_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey S_BCSCNT_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey S_BSEGS_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey S_NRCNT_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey IND_VARS_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey W_FLAGS_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey MMRDT_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey CSVAI_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey TSATI_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey RRTSR_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey CACCI_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey CACCT_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey MCRRN_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey MMREA_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey MMRDI_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey ZDTWK_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey ZICOD_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey TFCON_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey ZDTVN_KEY = new RecordFactory.RecordCacheKey();

    /**
     * Indexes, the cursor record, SQCA and QEMT are built with newInstance for each program
     * object. Every other working record comes from getCachedInstance under its own static key.
     */
    private final Indexes _indexes = (Indexes) ProgramCMPBBSR1.INDEXES_FACTORY.newInstance();

    private final WLit _wLit = (WLit) ProgramCMPBBSR1.W_LIT_FACTORY.getCachedInstance(ProgramCMPBBSR1.W_LIT_KEY);

    private final WWrk _wWrk = (WWrk) ProgramCMPBBSR1.W_WRK_FACTORY.getCachedInstance(ProgramCMPBBSR1.W_WRK_KEY);

    private final WWork _wWork = (WWork) ProgramCMPBBSR1.W_WORK_FACTORY.getCachedInstance(ProgramCMPBBSR1.W_WORK_KEY);

    /** SQL CURSORS */
    private final InlineRecordCICZLCSR _lcsr = (InlineRecordCICZLCSR) ProgramCMPBBSR1.SQL_CURSORS_FACTORY.newInstance();

    private final SInstall _sInstall = (SInstall) ProgramCMPBBSR1.S_INSTALL_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_INSTALL_KEY);

    private final SSchrd _sSchrd = (SSchrd) ProgramCMPBBSR1.S_SCHRD_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_SCHRD_KEY);

    private final SSasp _sSasp = (SSasp) ProgramCMPBBSR1.S_SASP_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_SASP_KEY);

    private final SSplatrd _sSplatrd = (SSplatrd) ProgramCMPBBSR1.S_SPLATRD_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_SPLATRD_KEY);

    private final SSpmrsch _sSpmrsch = (SSpmrsch) ProgramCMPBBSR1.S_SPMRSCH_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_SPMRSCH_KEY);

    private final SMrcycov _sMrcycov = (SMrcycov) ProgramCMPBBSR1.S_MRCYCOV_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_MRCYCOV_KEY);

    private final SLspmcfg _sLspmcfg = (SLspmcfg) ProgramCMPBBSR1.S_LSPMCFG_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_LSPMCFG_KEY);

    private final SSpmcrrd _sSpmcrrd = (SSpmcrrd) ProgramCMPBBSR1.S_SPMCRRD_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_SPMCRRD_KEY);

    private final SSpmchpr _sSpmchpr = (SSpmchpr) ProgramCMPBBSR1.S_SPMCHPR_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_SPMCHPR_KEY);

    private final SSpmhist _sSpmhist = (SSpmhist) ProgramCMPBBSR1.S_SPMHIST_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_SPMHIST_KEY);

    private final SMcfgreg _sMcfgreg = (SMcfgreg) ProgramCMPBBSR1.S_MCFGREG_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_MCFGREG_KEY);

    private final SRegread _sRegread = (SRegread) ProgramCMPBBSR1.S_REGREAD_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_REGREAD_KEY);

    private final SBsread1 _sBsread1 = (SBsread1) ProgramCMPBBSR1.S_BSREAD1_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_BSREAD1_KEY);

    private final SBsread2 _sBsread2 = (SBsread2) ProgramCMPBBSR1.S_BSREAD2_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_BSREAD2_KEY);

    private final SMcfgrr _sMcfgrr = (SMcfgrr) ProgramCMPBBSR1.S_MCFGRR_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_MCFGRR_KEY);

    private final SBcscnt _sBcscnt = (SBcscnt) ProgramCMPBBSR1.S_BCSCNT_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_BCSCNT_KEY);

    private final SBsegs _sBsegs = (SBsegs) ProgramCMPBBSR1.S_BSEGS_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_BSEGS_KEY);

    private final SNrcnt _sNrcnt = (SNrcnt) ProgramCMPBBSR1.S_NRCNT_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_NRCNT_KEY);

    private final IndVars _indVars = (IndVars) ProgramCMPBBSR1.IND_VARS_FACTORY.getCachedInstance(ProgramCMPBBSR1.IND_VARS_KEY);

    private final RecordCICZSQCA _sqca = (RecordCICZSQCA) RecordCICZSQCA.Factory.FACTORY.newInstance();

    private final RecordCICZQEMT _qemt = (RecordCICZQEMT) RecordCICZQEMT.Factory.FACTORY.newInstance();

    private final WFlags _wFlags = (WFlags) ProgramCMPBBSR1.W_FLAGS_FACTORY.getCachedInstance(ProgramCMPBBSR1.W_FLAGS_KEY);

    private final RecordCICMMRDT _mmrdt = (RecordCICMMRDT) RecordCICMMRDT.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.MMRDT_KEY);

    private final RecordCICCSVAI _csvai = (RecordCICCSVAI) RecordCICCSVAI.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.CSVAI_KEY);

    private final RecordCICTSATI _tsati = (RecordCICTSATI) RecordCICTSATI.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.TSATI_KEY);

    private final RecordCICRRTSR _rrtsr = (RecordCICRRTSR) RecordCICRRTSR.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.RRTSR_KEY);

    private final RecordCICCACCI _cacci = (RecordCICCACCI) RecordCICCACCI.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.CACCI_KEY);

    private final RecordCICCACCT _cacct = (RecordCICCACCT) RecordCICCACCT.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.CACCT_KEY);

    private final RecordCICMCRRN _mcrrn = (RecordCICMCRRN) RecordCICMCRRN.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.MCRRN_KEY);

    private final RecordCMCMMREA _mmrea = (RecordCMCMMREA) RecordCMCMMREA.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.MMREA_KEY);

    private final RecordCICMMRDI _mmrdi = (RecordCICMMRDI) RecordCICMMRDI.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.MMRDI_KEY);

    private final RecordCICZDTWK _zdtwk = (RecordCICZDTWK) RecordCICZDTWK.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.ZDTWK_KEY);

    private final RecordCICZICOD _zicod = (RecordCICZICOD) RecordCICZICOD.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.ZICOD_KEY);

    private final RecordCICTFCON _tfcon = (RecordCICTFCON) RecordCICTFCON.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.TFCON_KEY);

    private final RecordCICZDTVN _zdtvn = (RecordCICZDTVN) RecordCICZDTVN.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.ZDTVN_KEY);

    /**
     * These five are final with no initializer. Java requires every constructor of this class to
     * assign each of them exactly once, or the class will not compile.
     */
    private final RecordCMCBBSR1 _bbsr1;

    private final RecordCICBBLST _bblst;

    private final RecordCICBSRDC _bsrdc;

    private final RecordCICRRTST _rrtst;

    private final RecordCICTFRQT _tfrqt;

    /**
     * Cursor handles are not final and start as null. Any use before a cursor is assigned sees
     * null.
     *
     * Each cursor field is set on open and reset to null on close. A fetch assumes an earlier open
     * on this instance.
     */
    private SQLCursor bbsr1ssplatrdcsr;

    private SQLCursor bbsr1sspmhistcsr;

    /**
     * Holds the S-SCHRD cursor between the separate open, fetch and close calls. It is null before
     * the first open and after close.
     */
    private SQLCursor bbsr1schrdcsr;

    private SQLCursor bbsr1sbsegscsr;

    private SQLCursor bbsr1smcfgregcsr;

    private SQLCursor bbsr1slspmcfgcsr;

    private SQLCursor bbsr1sspmrschcsr;

    private SQLCursor bbsr1sspmchprcsr;

    private SQLCursor bbsr1ssaspcsr;

    private SQLCursor bbsr1smrcycovcsr;

    private SQLCursor bbsr1smcfgrrcsr;

    /**
     * Cursor #1 for S-MTRSTAT
     */
    private SQLCursor bbsr1smtrstatcsr;

    private SQLCursor bbsr1smtrremvcsr;

    private SQLCursor bbsr1sspmhidcsr;

    private SQLCursor bbsr1smtrsta2csr;

    @Override
    public FieldCICBMSG8 getSubSystemMessageNumber() {
        // Wraps the message number field from getZMSGN() as the FieldCICBMSG8 subsystem type.
        return (FieldCICBMSG8) MessageNumberFieldHelper.createSubsystemMessageNumberField(getZMSGN().refMessageNbr(),
                FieldCICBMSG8.class);
    }

    /**
     * Overrides the framework accessor and always returns this object's single Indexes record.
     */
    @Override
    public Indexes getIndexes() {
        return _indexes;
    }

    /**
     * Returns the W-LIT record, whose PROGRAM-NAME and message category defaults are set above.
     */
    @Override
    public WLit getWLit() {
        return _wLit;
    }

    public WWrk getWWrk() {
        return _wWrk;
    }

    public WWork getWWork() {
        return _wWork;
    }

    /**
     * Overrides the SqlProgramCrsCls accessor. The returned cursor record was created with
     * newInstance for this object.
     */
    @Override
    public InlineRecordCICZLCSR getLCSR() {
        return _lcsr;
    }

    /**
     * S-INSTALL carries the rollover threshold factor in its output group.
     */
    public SInstall getSInstall() {
        return _sInstall;
    }

    public SSchrd getSSchrd() {
        return _sSchrd;
    }

    public SSasp getSSasp() {
        return _sSasp;
    }

    public SSplatrd getSSplatrd() {
        return _sSplatrd;
    }

    public SSpmrsch getSSpmrsch() {
        return _sSpmrsch;
    }

    public SMrcycov getSMrcycov() {
        return _sMrcycov;
    }

    public SLspmcfg getSLspmcfg() {
        return _sLspmcfg;
    }

    public SSpmcrrd getSSpmcrrd() {
        return _sSpmcrrd;
    }

    public SSpmchpr getSSpmchpr() {
        return _sSpmchpr;
    }

    public SSpmhist getSSpmhist() {
        return _sSpmhist;
    }

    public SMcfgreg getSMcfgreg() {
        return _sMcfgreg;
    }

    public SRegread getSRegread() {
        return _sRegread;
    }

    public SBsread1 getSBsread1() {
        return _sBsread1;
    }

    public SBsread2 getSBsread2() {
        return _sBsread2;
    }

    public SMcfgrr getSMcfgrr() {
        return _sMcfgrr;
    }

    public SBcscnt getSBcscnt() {
        return _sBcscnt;
    }

    public SBsegs getSBsegs() {
        return _sBsegs;
    }

    public SNrcnt getSNrcnt() {
        return _sNrcnt;
    }

    public IndVars getIndVars() {
        return _indVars;
    }

    /**
     * Returns the SQCA record created for this object. The same instance comes back on every call.
     */
    public RecordCICZSQCA getSQCA() {
        return _sqca;
    }

    /**
     * Returns the QEMT record created for this object. The same instance comes back on every call.
     */
    public RecordCICZQEMT getQEMT() {
        return _qemt;
    }

    public WFlags getWFlags() {
        return _wFlags;
    }

    public RecordCICMMRDT getMMRDT() {
        return _mmrdt;
    }

    public RecordCICCSVAI getCSVAI() {
        return _csvai;
    }

    public RecordCICTSATI getTSATI() {
        return _tsati;
    }

    public RecordCICRRTSR getRRTSR() {
        return _rrtsr;
    }

    public RecordCICCACCI getCACCI() {
        return _cacci;
    }

    public RecordCICCACCT getCACCT() {
        return _cacct;
    }

    public RecordCICMCRRN getMCRRN() {
        return _mcrrn;
    }

    /**
     * MMREA is a record from the cm package, cached like the others under its own key.
     */
    public RecordCMCMMREA getMMREA() {
        return _mmrea;
    }

    public RecordCICMMRDI getMMRDI() {
        return _mmrdi;
    }

    public RecordCICZDTWK getZDTWK() {
        return _zdtwk;
    }

    public RecordCICZICOD getZICOD() {
        return _zicod;
    }

    public RecordCICTFCON getTFCON() {
        return _tfcon;
    }

    public RecordCICZDTVN getZDTVN() {
        return _zdtvn;
    }

    
    public RecordCMCBBSR1 getBBSR1 () {
        return _bbsr1;
    }
    
    public RecordCICBBLST getBBLST () {
        return _bblst;
    }
    
    public RecordCICBSRDC getBSRDC () {
        return _bsrdc;
    }
    
    public RecordCICRRTST getRRTST () {
        return _rrtst;
    }
    
    public RecordCICTFRQT getTFRQT () {
        return _tfrqt;
    }
    

    
    /**
     * Stores the caller's records. invoke creates the concrete subclass and runs it.
     */
    protected ProgramCMPBBSR1 (
        StandardRecords standardParameters,
            final RecordCMCBBSR1 _bbsr1,
            final RecordCICBBLST _bblst,
            final RecordCICBSRDC _bsrdc,
            final RecordCICRRTST _rrtst,
            final RecordCICTFRQT _tfrqt)
    {
        super(standardParameters);
        
        this._bbsr1 = _bbsr1;
        
        this._bblst = _bblst;
        
        this._bsrdc = _bsrdc;
        
        this._rrtst = _rrtst;
        
        this._tfrqt = _tfrqt;
    }
    
    
    public static void invoke (StandardRecords
        standardParameters,
            final RecordCMCBBSR1 _bbsr1,
            final RecordCICBBLST _bblst,
            final RecordCICBSRDC _bsrdc,
            final RecordCICRRTST _rrtst,
            final RecordCICTFRQT _tfrqt)
    {
        ProgramCMPBBSR1 newMe =
            new ProgramCMPBBSR1_Impl(standardParameters,
                _bbsr1, _bblst, _bsrdc, _rrtst, _tfrqt);
        
        // A runtime exception is passed to handleExitingException and logged, and
        // handleProgramExit runs whether or not one occurred.
        try {
            newMe.perform_AA000_MAIN();
            
        } catch (RuntimeException e) {
        	handleExitingException(newMe, e);
        	logger.info(new StringBuilder(" ProgramCMPBBSR1 INVOKE EXCEPTION :: ").append(e.getStackTrace()).toString());
        } finally {
            newMe.handleProgramExit();
        }
    }
    
    
    /**
     * Main flow: initialize, validate input, load common data, optionally rebuild the read
     * collection, then validate it unless the service agreement is skipped.
     */
    protected void perform_AA000_MAIN () {
        
        SubprogramCICZDBGP.invoke(this);
        perform_CA000_INITIALIZE();
        // Order matters: CA000 sets the bill generation flag that EA000 tests when deciding
        // whether an estimation date is required.
        perform_EA000_CHECK_INPUT();
        perform_FA000_GET_COMMON_INFO();
        
        RecordCMCBBSR1Fragment.InputWrk input_wrk =
        		getBBSR1().refInputWrk();
        
        YesNoStringField retain_read_coll_sw =
            input_wrk.refRetainReadCollSw();
        
        // With retain read collection Yes, the read collection is not rebuilt and no reads are
        // selected. Validation below still runs unless the skip switch is set.
        if (retain_read_coll_sw.isSwNo()) {
            perform_ZA010_INITIALIZE_BSRDC();
            getTFCON().initialize();
            
            RecordCICTFCONFragment.InputWrk input_wrk_2 =
                getTFCON().refInputWrk();
            
            FieldCICTWST8 ext_sys_typ_flg =
                input_wrk_2.refExtSysTypFlg();
            
            // The configuration call is set up for this external system type, with read date
            // alignment turned off, before it runs.
            ext_sys_typ_flg.setExtSysTypC1ft();
            
            RecordCICTFCONFragment.InputWrk.InputOptTypeStringField input_opt_type =
            		input_wrk_2.refInputOptType();
            input_opt_type.setDisableReadDateAlignment();
            perform_XC000_CALL_CIPTFCON();
            
            FieldCICBMRS8 mr_sel_opt_flg =
            		input_wrk.refMrSelOptFlg();
            
            // Any other valid selection option selects no reads here.
            if (mr_sel_opt_flg.isMrSelOptLatest()) {
                perform_GA000_PROC_LATEST_READ();
            } else if (mr_sel_opt_flg.isMrSelOptEachSchedMr()) {
                perform_HA000_PROC_EACH_SCHED_READ();
            }
        }
        
        YesNoStringField skip_sa_sw =
            getBBSR1().refOutputWrk().refSkipSaSw();
        
        // CA000 resets this switch to No, so it is Yes only if a later step in this run sets it.
        // In that case validation and the auto-cancel check are skipped.
        if (skip_sa_sw.isSwNo()) {
            perform_VA000_VALIDATE_READ_COLL();
            perform_HE000_CHECK_ALWAYS_AUTO_CANCEL();
        }
        
        perform_ZZ999_EXIT_PROGRAM(ProgramExitCondition.END_OF_LOGIC);
        
    }
    
    
    protected void perform_CA000_INITIALIZE () {
        
        RecordCMCBBSR1Fragment.OutputWrk output_wrk =
            	getBBSR1().refOutputWrk();
        
        output_wrk.initialize();
        
        getMCRRN().initialize();
        
        YesNoStringField auto_xer_req_sw =
            output_wrk.refAutoxErReqSw();
        YesNoStringField bill_cycle_open_sw =
            getWWork().refBillCycleOpenSw();
        YesNoStringField created_est_sw =
            output_wrk.refCreatedEstSw();
        YesNoStringField est_sw =
            getWWork().refEstSw();
        YesNoStringField perform_auto_x_sw =
            getWWork().refPerformAutoXSw();
        YesNoStringField restart_gen_sw =
            output_wrk.refRestartGenSw();
        YesNoStringField skip_sa_sw =
            output_wrk.refSkipSaSw();
        YesNoStringField with_more_read_sw =
            output_wrk.refWithMoreReadSw();
        
        // Every switch starts as No on each run so values from a previous call cannot carry over.
        skip_sa_sw.setSwNo();
        
        restart_gen_sw.setSwNo();
        
        created_est_sw.setSwNo();
        
        auto_xer_req_sw.setSwNo();
        
        with_more_read_sw.setSwNo();
        
        perform_auto_x_sw.setSwNo();
        
        bill_cycle_open_sw.setSwNo();
        
        est_sw.setSwNo();
        
        
        
        RecordCICZSTATFragment.ConnectionFlgStringField connection_flg =
            getZSTAT().refConnectionFlg();
        
        WWrk.BillGenFlgStringField bill_gen_flg =
        		getWWrk().refBillGenFlg();
        
        // In batch, a bill cycle code on the list record selects bill-cycle mode and a blank one
        // selects bill mode. Online always uses bill mode. For any other connection type the flag
        // is not set here and keeps its earlier value.
        if (connection_flg.isConnectionBatch()) {
        	
        	StringField bill_cyc_cd =
                getBBLST().refBillCycCd();
            
            if (!bill_cyc_cd.isSpaces()) {
                bill_gen_flg.setUseBillCyc();
            } else {
                bill_gen_flg.setUseBill();
            }
        }
        
        if (connection_flg.isConnectionOnline()) {
            bill_gen_flg.setUseBill();
        }
        
    }
    
    
    protected void perform_EA000_CHECK_INPUT () {
        
        RecordCMCBBSR1Fragment.InputWrk input_wrk =
            getBBSR1().refInputWrk();
        
        RecordCMCBBSR1Fragment.InputWrk.ConsumptionPeriod consumption_period =
            input_wrk.refConsumptionPeriod();
        
        YesNoStringField retain_read_coll_sw =
            input_wrk.refRetainReadCollSw();
        
        if (!retain_read_coll_sw.isSwIsValid()) {
            
            getSubSystemMessageNumber().setBsr1RetainReadsSwInv();
            
            logAndThrowError(new ProgramMessageParameter[0]);
        }
        
        StringField cutoff_dt =
            input_wrk.refCutoffDt();
        
        if (cutoff_dt.isSpaces()) {
            
            getSubSystemMessageNumber().setBsr1CutoffDtMiss();
            
            logAndThrowError(new ProgramMessageParameter[0]);
        }
        
        YesNoStringField billing_opt_sw =
            input_wrk.refBillingOptSw();
        
        if (!billing_opt_sw.isSwIsValid()) {
            
            getSubSystemMessageNumber().setBsr1BillingOptSwInv();
            
            logAndThrowError(new ProgramMessageParameter[0]);
        }
        
        YesNoStringField allow_est_sw =
            input_wrk.refAllowEstSw();
        
        if (!allow_est_sw.isSwIsValid()) {
            
            getSubSystemMessageNumber().setBsr1AllowEstSwInv();
            
            logAndThrowError(new ProgramMessageParameter[0]);
        }
        
        WWrk.BillGenFlgStringField bill_gen_flg =
            getWWrk().refBillGenFlg();
        
        // The estimation date is required only when estimation is allowed and the bill generation
        // flag is in bill-cycle mode. In bill mode a blank date passes.
        if (allow_est_sw.isSwYes() && bill_gen_flg.isUseBillCyc()) {
            StringField est_dt =
                input_wrk.refEstDt();
            
            if (est_dt.isSpaces()) {
                
                getSubSystemMessageNumber().setBsr1EstDtMiss();
                
                logAndThrowError(new ProgramMessageParameter[0]);
            }
        }
        
        FieldCICBMRS8 mr_sel_opt_flg =
            input_wrk.refMrSelOptFlg();
        
        // A blank selection option defaults to latest read before the validity check, so blank
        // input never raises the invalid-option error.
        if (mr_sel_opt_flg.isSpaces()) {
            mr_sel_opt_flg.setMrSelOptLatest();
        }
        
        StringField sa_id_out_data = getBBLST().refSaId();
        
        if (!mr_sel_opt_flg.isMrSelOptIsValid()) {
            
            getSubSystemMessageNumber().setBsr1MrSelOptInv();
            
            logAndThrowError(new ProgramMessageParameter[]{new ProgramMessageParameter(mr_sel_opt_flg),
                    new ProgramMessageParameter(sa_id_out_data)});
        }
        
        StringField start_dt =
            consumption_period.refStartDt();
        
        if (start_dt.isSpaces()) {
            
            getSubSystemMessageNumber().setBsr1ConsumptionStartDtMiss();
            
            logAndThrowError(new ProgramMessageParameter[]{new ProgramMessageParameter(sa_id_out_data)});
        }
        
        StringField end_dt =
            consumption_period.refEndDt();
        
        if (end_dt.isSpaces()) {
            
            getSubSystemMessageNumber().setBsr1ConsumptionEndDtMiss();
            
            logAndThrowError(new ProgramMessageParameter[]{new ProgramMessageParameter(sa_id_out_data)});
        }
        
        // Equal start and end dates pass. Only a start after the end is rejected.
        if (start_dt.greaterThan(end_dt)) {
            
            getSubSystemMessageNumber().setBsr1ConsumptionPeriodInv();
            
            logAndThrowError(new ProgramMessageParameter[]{new ProgramMessageParameter(sa_id_out_data),
                    new DateMessageParameter(start_dt), new DateMessageParameter(end_dt)});
        }
        
        YesNoStringField exclude_offset_days =
            input_wrk.refExcludeOffsetDays();
        
        // Blank becomes No before validation, so only a non-blank invalid value is rejected.
        if (exclude_offset_days.isSpaces()) {
            exclude_offset_days.setSwNo();
        }
        
        if (!exclude_offset_days.isSwIsValid()) {
            
            getSubSystemMessageNumber().setBsr1ExcludeOffsetDaysInv();
            
            logAndThrowError(new ProgramMessageParameter[]{new ProgramMessageParameter(exclude_offset_days),
                    new ProgramMessageParameter(sa_id_out_data)});
        }
        
    }
    
    
    protected void perform_FA000_GET_COMMON_INFO () {
        
        perform_FC000_GET_ROLLOVR_THRSH_FACT();
        
        RecordCICZSCDIFragment.SqlRtncdNumberField sql_rtncd =
            getZSQLN().refSqlInfo().refSqlRtncd();
        
        // FC000 lets an end-of-data return code through without raising an SQL error, so a missing
        // installation row arrives here as a non-OK code and is reported as install-not-found.
        // Only an OK code copies the factor.
        if (sql_rtncd.isRtncdOk()) {
            
            NumberField rollovr_thrsh_fact =
                getMCRRN().refInputOutputWrk().refRollovrThrshFact();
            
            NumberField rollovr_thrsh_fact_2 =
                getSInstall().refSInstallOutData().refRollovrThrshFact();
            
            rollovr_thrsh_fact.setValue(rollovr_thrsh_fact_2);
            
        } else {
            
            getSubSystemMessageNumber().setBsr1InstallNotFound();
            
            logAndThrowError(new ProgramMessageParameter[0]);
        }
        
        getCSVAI().initialize();
        
        RecordCICCSVAIFragment.InputWrk input_wrk_2 =
            getCSVAI().refInputWrk();
        
        FieldCICZXST8 must_exist_sw_4 =
            input_wrk_2.refMustExistSw();
        
        must_exist_sw_4.setMustExistYes();
        
        StringField sa_id =
            getBBLST().refSaId();
        
        StringField sa_id_2 =
            input_wrk_2.refSaId();
        
        // The list record's SA id is copied into the inquiry input before the call at 483.
        sa_id_2.setValue(sa_id);
        
        perform_XA400_INQUIRE_SA();
        
        getRRTSR().initialize();
        
        FieldCICZRMA8 row_action_flg_2 =
            getRRTSR().refRowActionFlg();
        
        row_action_flg_2.setRowActionRead();
        
        FieldCICZXST8 must_exist_sw_3 = getRRTSR().refMustExistSw();
        
        must_exist_sw_3.setMustExistYes();
        
        perform_XA500_RS_ROW_MAINT();
        
        YesNoStringField comb_est_sw =
            getWWork().refCombEstSw();
        
        comb_est_sw.setSwNo();
        
        RecordCMCBBSR1Fragment.InputWrk input_wrk_3 =
            getBBSR1().refInputWrk();
        
        RecordCICCSVAIFragment.OutputWrk output_wrk_2 =
            getCSVAI().refOutputWrk();
        
        YesNoStringField allow_est_sw_2 =
            input_wrk_3.refAllowEstSw();
        
        YesNoStringField allow_est_sw_3 =
            output_wrk_2.refAllowEstSw();
        
        YesNoStringField allow_est_sw_4 =
            getRRTST().refAllowEstSw();
        
        // Combined estimation is allowed only when the input, the service agreement and the rate
        // schedule all allow it. If any one does not, it stays No from 501.
        if (allow_est_sw_2.isSwYes() && allow_est_sw_3.isSwYes()&&
            allow_est_sw_4.isSwYes()) {
            comb_est_sw.setSwYes();
        }
        
        getTSATI().initialize();
        
        RecordCICTSATIFragment.InputWrk input_wrk_4 =
            getTSATI().refInputWrk();
        
        FieldCICZXST8 must_exist_sw_5 =
            input_wrk_4.refMustExistSw();
        
        must_exist_sw_5.setMustExistYes();
        
        
        StringField cis_division =
            output_wrk_2.refCisDivision();
        
        StringField cis_division_2 =
            input_wrk_4.refCisDivision();
        
        // Division and SA type come from the SA inquiry output, so XA400 must run before XA700.
        cis_division_2.setValue(cis_division);
        
        
        StringField sa_type_cd =
            output_wrk_2.refSaTypeCd();
        
        StringField sa_type_cd_2 =
            input_wrk_4.refSaTypeCd();
        
        sa_type_cd_2.setValue(sa_type_cd);
        
        perform_XA700_INQUIRE_SA_TYPE();
        
        NumberField min_days_offset_2 =
            getWWrk().refMinDaysOffset();
        
        StringField prev_frozen_bseg_id =
            input_wrk_3.refPrevFrozenBsegId();
        
        YesNoStringField exclude_offset_days_2 =
            input_wrk_3.refExcludeOffsetDays();
        
        // The offset is zero only when offset days are excluded and there is no previous frozen
        // bill segment. Otherwise the frequency record supplies it.
        if (exclude_offset_days_2.isSwYes() &&
            prev_frozen_bseg_id.isSpaces()) {
            min_days_offset_2.setValue(0L);
        } else {
            
            NumberField min_days_offset =
                getTFRQT().refMinDaysOffset();
            
            min_days_offset_2.setValue(min_days_offset);
        }
        
        NumberField billing_min_days =
            getTSATI().refOutputWrk().refBillingMinDays();
        
        // When billing minimum days is zero or negative, this method sets neither the maximum
        // invalid read date nor the maximum invalid days, so they keep whatever the work record
        // already held.
        if (billing_min_days.greaterThan(0L)) {
            
            RecordCICZDTWKFragment.OptionFlgStringField option_flg =
                getZDTWK().refOptionFlg();
            
            option_flg.setOptionAddDays();
            
            RecordCICZDTWKFragment.BeginDttmSplit.BeginDt begin_dt =
                getZDTWK().refBeginDttmSplit().refBeginDt();
            
            StringField start_dt =
                input_wrk_3.refConsumptionPeriod().refStartDt();
            
            begin_dt.setRaw(start_dt);
            
            // Latest invalid read date: consumption start plus billing minimum days less two
            NumberField days =
                getZDTWK().refDays();
            
            // Worked example: billing minimum days of 30 gives 28 days, and a value of 1 gives -1.
            // Zero or negative values never reach here because of the check at 576.
            days.setValue(billing_min_days.subtract(2L));
            
            ProgramCIPZDTWK.invoke(getStandardParameters(), getZDTWK());
            
            RecordCICZDTWKFragment.EndDttmSplit.EndDt end_dt =
                getZDTWK().refEndDttmSplit().refEndDt();
            
            StringField max_invalid_rd_dt =
                getWWork().refMaxInvalidRdDt();
            
            // The end date from the add-days call must be copied out here, before 610 overwrites
            // the begin date and 615 reuses the same date work record.
            max_invalid_rd_dt.setRaw(end_dt);
            
            StringField start_dt_2 =
                getBBLST().refStartDt();
            
            // Only the begin date is replaced, so the difference at 615 runs from the bill segment
            // start date to the end date the first call left in place.
            begin_dt.setRaw(start_dt_2);
            
            // Days between the bill segment start date and the latest invalid read date
            option_flg.setOptionDateDifference();
            
            ProgramCIPZDTWK.invoke(getStandardParameters(), getZDTWK());
            
            NumberField max_invalid_days =
                getWWork().refMaxInvalidDays();
            
            // days is read only after the date-difference call at 615 has run on the same work
            // record, so it is not the billing minimum days less two set at 595. If the difference
            // comes back as 10, the maximum invalid days is 9.
            max_invalid_days.setValue(days.subtract(1L));
        }
        
    }
    
    
    protected void perform_FC000_GET_ROLLOVR_THRSH_FACT () {
        
        SInstall.SInstallOutData s_install_out_data =
            getSInstall().refSInstallOutData();
        
        // Cleared before the select so a factor left from an earlier call is not taken as the
        // result.
        s_install_out_data.initialize();
        
        RecordCICZSQLNFragment.SqlInfo sql_info =
            getZSQLN().refSqlInfo();
        
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sql_action =
            sql_info.refSqlAction();
        
        sql_action.setActionSelect();
        
        StringField sql_name =
            getSInstall().refSqlName();
        
        StringField sql_name_2 =
            sql_info.refSqlName();
        
        sql_name_2.setValue(sql_name);
        
        perform_ZS000_EXEC_SQL();
        
        RecordCICZSCDIFragment.SqlRtncdNumberField sql_rtncd =
            sql_info.refSqlRtncd();
        
        // Only codes other than OK and end-of-data are treated as SQL errors. End-of-data is left
        // for the caller to turn into a business error.
        if (!sql_rtncd.isRtncdOk() && !sql_rtncd.isRtncdEnd()) {
            
            StringField err_section =
                getZSQLN().refMsgInfo().refErrSection();
            
            err_section.setValue("FC000 SELECT");
            
            perform_ZZ000_SQL_ERROR();
        }
        
    }
    
    
    protected void perform_GA000_PROC_LATEST_READ () {
    	
    	logger.info(" In START perform_GA000_PROC_LATEST_READ");
        
        // Copies the bill segment period, cutoff date and closing switch into the alternate period
        // before IA000 runs.
        WWork.AlterPeriod alter_period =
            getWWork().refAlterPeriod();
        
        StringField start_dt_2 =
            getBBLST().refStartDt();
        
        StringField start_dt =
            alter_period.refStartDt();
        
        start_dt.setValue(start_dt_2);
        
        StringField end_dt_2 =
            getBBLST().refEndDt();
        
        StringField end_dt =
            alter_period.refEndDt();
        
        end_dt.setValue(end_dt_2);
        
        StringField cutoff_dt_2 =
            getBBSR1().refInputWrk().refCutoffDt();
        
        StringField cutoff_dt =
            alter_period.refCutoffDt();
        
        cutoff_dt.setValue(cutoff_dt_2);
        
        YesNoStringField closing_bseg_sw_2 =
            getBBLST().refClosingBsegSw();
        
        YesNoStringField closing_bseg_sw =
            alter_period.refClosingBsegSw();
        
        closing_bseg_sw.setValue(closing_bseg_sw_2);
        
        perform_IA000_PROC_SA_SPS();
        logger.info(" In END  perform_GA000_PROC_LATEST_READ after perform_IA000_PROC_SA_SPS");
    }
    
    
    protected void perform_HA000_PROC_EACH_SCHED_READ () {
        
        WWork.AlterPeriod alter_period =
            getWWork().refAlterPeriod();
        
        StringField start_dt_2 =
            getBBLST().refStartDt();
        
        StringField start_dt =
            alter_period.refStartDt();
        
        start_dt.setValue(start_dt_2);
        
        
        StringField end_dt_2 =
            getBBLST().refEndDt();
        
        
        StringField end_dt =
            alter_period.refEndDt();
        
        end_dt.setValue(end_dt_2);
        
        
        StringField cutoff_dt_2 =
            getBBSR1().refInputWrk().refCutoffDt();
        
        StringField cutoff_dt =
            alter_period.refCutoffDt();
        
        cutoff_dt.setValue(cutoff_dt_2);
        
        
        YesNoStringField closing_bseg_sw_2 =
            getBBLST().refClosingBsegSw();
        
        YesNoStringField closing_bseg_sw =
            alter_period.refClosingBsegSw();
        
        closing_bseg_sw.setValue(closing_bseg_sw_2);
        
        // The earliest scheduled read is determined before the service point processing. This call
        // is the only difference from GA000.
        perform_HC000_DETERMINE_EARLIEST_SCHED();
        perform_IA000_PROC_SA_SPS();
    }

    /**
     * Picks the window of scheduled reads for the service agreement. It moves the schedule start
     * and stop dates by the configured offsets, then walks the reads to set the period end and
     * cutoff dates.
     */
    protected void perform_HC000_DETERMINE_EARLIEST_SCHED() {
        WFlags.SSchrdStatusFlgStringField sSchrdStatusFlg = getWFlags().refSSchrdStatusFlg();
        sSchrdStatusFlg.setSSchrdInit();
        SSchrd.SSchrdInData sSchrdInData = getSSchrd().refSSchrdInData();
        WWork.AlterPeriod alterPeriod = getWWork().refAlterPeriod();
        StringField saIdOfBblst = getBBLST().refSaId();
        StringField saIdOfSSchrd = sSchrdInData.refSaId();
        saIdOfSSchrd.setValue(saIdOfBblst);
        StringField schedStartDt = sSchrdInData.refSchedStartDt();
        StringField startDtOfSSchrd = sSchrdInData.refStartDttm().refStartDt();
        StringField startDtOfWWork = alterPeriod.refStartDt();
        startDtOfSSchrd.setValue(startDtOfWWork);
        schedStartDt.setValue(startDtOfWWork);
        StringField endDtOfWWork = alterPeriod.refEndDt();
        StringField schedStopDt = sSchrdInData.refSchedStopDt();
        StringField stopDt = sSchrdInData.refStopDttm().refStopDt();
        stopDt.setValue(endDtOfWWork);
        schedStopDt.setValue(endDtOfWWork);
        RecordCMCBBSR1Fragment.InputWrk inputWrk = getBBSR1().refInputWrk();
        NumberField days = getZDTWK().refDays();
        RecordCICZDTWKFragment.BeginDttmSplit.BeginDt beginDt = getZDTWK().refBeginDttmSplit().refBeginDt();
        RecordCICZDTWKFragment.EndDttmSplit.EndDt endDtOfZdtwk = getZDTWK().refEndDttmSplit().refEndDt();
        RecordCICZDTWKFragment.OptionFlgStringField optionFlg = getZDTWK().refOptionFlg();
        YesNoStringField billingOptSw = inputWrk.refBillingOptSw();
        // With the billing option on and a non-empty range, the scheduled stop date is pulled back
        // one day (days = -1). XB100 writes its result into the ZDTWK end date, and that is read
        // back as the new stop date.
        if (billingOptSw.isSwYes() && schedStartDt.lessThan(schedStopDt)) {
            optionFlg.setOptionAddDays();
            beginDt.setRaw(schedStopDt);
            days.setValue(-1L);
            perform_XB100_DATE_MANIPULATION();
            schedStopDt.setRaw(endDtOfZdtwk);
        }
        NumberField billingMinDays = getTSATI().refOutputWrk().refBillingMinDays();
        NumberField maxInvalidDays = getWWork().refMaxInvalidDays();
        NumberField minDaysOffset = getWWrk().refMinDaysOffset();
        YesNoStringField closingBsegSwOfWWork = alterPeriod.refClosingBsegSw();
        if (closingBsegSwOfWWork.isSwNo()) {
            optionFlg.setOptionAddDays();
            beginDt.setRaw(startDtOfWWork);
            days.setValue(minDaysOffset);
            // The start date moves forward by minDaysOffset, or by maxInvalidDays when billing
            // minimum days apply and maxInvalidDays is larger. With offset 3, maxInvalidDays 5 and
            // billingMinDays 2, the start moves 5 days; with billingMinDays 0 it moves 3.
            if (billingMinDays.greaterThan(0L) && maxInvalidDays.greaterThan(minDaysOffset)) {
                days.setValue(maxInvalidDays);
            }
            perform_XB100_DATE_MANIPULATION();
            schedStartDt.setRaw(endDtOfZdtwk);
        }
        StringField excludeOffsetDaysOfSSchrd = sSchrdInData.refExcludeOffsetDays();
        StringField prevFrozenBsegId = inputWrk.refPrevFrozenBsegId();
        YesNoStringField excludeOffsetDaysOfBbsr1 = inputWrk.refExcludeOffsetDays();
        // Exclude-offset-days is passed to the schedule query only when it is requested and there
        // is no previous frozen bill segment. Otherwise it is blanked.
        if (excludeOffsetDaysOfBbsr1.isSwYes() && prevFrozenBsegId.isSpaces()) {
            excludeOffsetDaysOfSSchrd.setValue(excludeOffsetDaysOfBbsr1);
        } else {
            excludeOffsetDaysOfSSchrd.setToSpaces();
        }
        NumberField schRdCnt = getWWork().refSchRdCnt();
        // Must be zeroed before the first read. HC200 adds one for each row fetched, and the loop
        // tests this count to decide whether to stop.
        schRdCnt.setValue(0L);
        perform_HC200_GET_SCHED_READ();
        while (!sSchrdStatusFlg.isSSchrdNoMore()) {
            optionFlg.setOptionAddDays();
            StringField schedReadDt = getSSchrd().refSSchrdOutData().refSchedReadDt();
            beginDt.setRaw(schedReadDt);
            NumberField maxDaysOffset = getTFRQT().refMaxDaysOffset();
            // The read date plus the frequency's maximum offset gives the latest end date. The
            // result is capped at the bill segment end date, and the cutoff only ever moves
            // earlier.
            days.setValue(maxDaysOffset);
            perform_XB100_DATE_MANIPULATION();
            StringField endDtOfBblst = getBBLST().refEndDt();
            if (endDtOfZdtwk.rawLessThan(endDtOfBblst)) {
                endDtOfWWork.setRaw(endDtOfZdtwk);
            } else {
                endDtOfWWork.setValue(endDtOfBblst);
            }
            StringField cutoffDtOfWWork = alterPeriod.refCutoffDt();
            if (endDtOfZdtwk.rawLessThan(cutoffDtOfWWork)) {
                cutoffDtOfWWork.setRaw(endDtOfZdtwk);
            }
            StringField cutoffDtOfBbsr1 = inputWrk.refCutoffDt();
            if (closingBsegSwOfWWork.isSwYes() && !endDtOfWWork.equalTo(endDtOfBblst)) {
                optionFlg.setOptionDateDifference();
                beginDt.setRaw(startDtOfWWork);
                endDtOfZdtwk.setRaw(schedReadDt);
                perform_XB100_DATE_MANIPULATION();
                // Takes one day off the date difference before comparing. If XB100 returns 10, the
                // check uses 9.
                days.decrement();
                // Since && binds tighter than ||, this reads as "minDaysOffset >= days, or
                // (billingMinDays > 0 and maxInvalidDays >= days)". A read that falls this close
                // to the period start resets the count, puts back the bill segment end and cutoff
                // dates, and lets the loop move on to the next read.
                if (minDaysOffset.greaterThanOrEqualTo(days) || billingMinDays.greaterThan(0L)
                        && maxInvalidDays.greaterThanOrEqualTo(days)) {
                    schRdCnt.setValue(0L);
                    endDtOfWWork.setValue(endDtOfBblst);
                    cutoffDtOfWWork.setValue(cutoffDtOfBbsr1);
                }
            }
            // A read on the bill segment end date always keeps the full period, whether or not the
            // segment is closing.
            if (schedReadDt.equalTo(endDtOfBblst)) {
                schRdCnt.setValue(0L);
                endDtOfWWork.setValue(endDtOfBblst);
                cutoffDtOfWWork.setValue(cutoffDtOfBbsr1);
            }
            // The count is above zero only when this pass's read was not reset above. Such a read
            // ends the search: setting NoMore makes the HC200 call below close the cursor instead
            // of fetching again.
            if (schRdCnt.greaterThan(0L)) {
                YesNoStringField withMoreReadSw = getBBSR1().refOutputWrk().refWithMoreReadSw();
                withMoreReadSw.setSwYes();
                closingBsegSwOfWWork.setSwNo();
                sSchrdStatusFlg.setSSchrdNoMore();
            }
            perform_HC200_GET_SCHED_READ();
        }
        // The closing switch is copied back last, so any switch-off made by the loop reaches the
        // caller.
        YesNoStringField closingBsegSwOfBblst = getBBLST().refClosingBsegSw();
        closingBsegSwOfBblst.setValue(closingBsegSwOfWWork);
    }

    /**
     * Opens, fetches and closes the scheduled read cursor according to the status flag. The checks
     * run in sequence, so a single call can open and fetch the first row, or fetch end-of-data and
     * close at once. Any failed SQL step is reported with its section name.
     */
    protected void perform_HC200_GET_SCHED_READ() {
        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        StringField errSection = getZSQLN().refMsgInfo().refErrSection();
        StringField sqlNameOfSSchrd = getSSchrd().refSqlName();
        StringField sqlNameOfZsqln = sqlInfo.refSqlName();
        WFlags.SSchrdStatusFlgStringField sSchrdStatusFlg = getWFlags().refSSchrdStatusFlg();
        if (sSchrdStatusFlg.isSSchrdInit()) {
            sqlAction.setActionOpen();
            sqlNameOfZsqln.setValue(sqlNameOfSSchrd);
            perform_ZS000_EXEC_SQL();
            if (sqlRtncd.isRtncdOk()) {
                sSchrdStatusFlg.setSSchrdMore();
            } else {
                errSection.setValue("HC200 OPEN");
                perform_ZZ000_SQL_ERROR();
            }
        }
        if (sSchrdStatusFlg.isSSchrdMore()) {
            SSchrd.SSchrdOutData sSchrdOutData = getSSchrd().refSSchrdOutData();
            sSchrdOutData.initialize();
            sqlAction.setActionFetch();
            sqlNameOfZsqln.setValue(sqlNameOfSSchrd);
            perform_ZS000_EXEC_SQL();
            if (sqlRtncd.isRtncdOk()) {
                NumberField schRdCnt = getWWork().refSchRdCnt();
                schRdCnt.increment();
            } else if (sqlRtncd.isRtncdEnd()) {
                sSchrdStatusFlg.setSSchrdNoMore();
            } else {
                errSection.setValue("HC200 FETCH");
                perform_ZZ000_SQL_ERROR();
            }
        }
        if (sSchrdStatusFlg.isSSchrdNoMore()) {
            sqlAction.setActionClose();
            sqlNameOfZsqln.setValue(sqlNameOfSSchrd);
            perform_ZS000_EXEC_SQL();
            if (!sqlRtncd.isRtncdOk()) {
                errSection.setValue("HC200 CLOSE");
                perform_ZZ000_SQL_ERROR();
            }
        }
    }

    /**
     * Asks the feature configuration whether auto cancel must always be called. Only when the
     * first option value is "Y" and bills are generated by bill cycle is the request switch turned
     * on for the caller.
     */
    protected void perform_HE000_CHECK_ALWAYS_AUTO_CANCEL() {
        
        // Clears results left by an earlier call before the input fields are set.
        getTFCON().initialize();
      
        RecordCICTFCONFragment.InputWrk inputWrk = getTFCON().refInputWrk();
        
        FieldCICTWST8 extSysTypFlg = inputWrk.refExtSysTypFlg();
        
        extSysTypFlg.setExtSysTypC1ft();
        
        RecordCICTFCONFragment.InputWrk.InputOptTypeStringField inputOptType = inputWrk.refInputOptType();
        
        inputOptType.setAlwaysCallAutoCncl();
        
        perform_XC000_CALL_CIPTFCON();
        
        RecordCICTFCONFragment.InputOutputWrk inputOutputWrk = getTFCON().refInputOutputWrk();
        
        NumberField fcOptCollCnt = inputOutputWrk.refFcOptCollCnt();
        
        if(!fcOptCollCnt.isZero()) 
        {
            ArrayField<RecordCICTFCONFragment.InputOutputWrk.FcOptColl> fcOptColl = inputOutputWrk.refFcOptColl();
            
            WWrk.BillGenFlgStringField billGenFlg = getWWrk().refBillGenFlg();
            
            // The array is one-based, so this checks only the first returned option value.
            if (fcOptColl.get(1).refFcOptDataFcon().refWfmOptVal().equalTo("Y") && billGenFlg.isUseBillCyc()) {
                
                YesNoStringField autoxErReqSw = getBBSR1().refOutputWrk().refAutoxErReqSw();
                
                autoxErReqSw.setSwYes();
            }     
        }
    }

    protected void perform_IA000_PROC_SA_SPS() {
        logger.info(" In START perform_IA000_PROC_SA_SPS ");
        StringField saEndReadDt = getWWork().refSaEndReadDt();
        StringField saStartReadDt = getWWork().refSaStartReadDt();
        saStartReadDt.initialize();
        saEndReadDt.initialize();
        WFlags.SSaspStatusFlgStringField sSaspStatusFlg = getWFlags().refSSaspStatusFlg();
        sSaspStatusFlg.setSSaspInit();
        SSasp.SSaspInData sSaspInData = getSSasp().refSSaspInData();
        WWork.AlterPeriod alterPeriod = getWWork().refAlterPeriod();
        StringField saIdOfBblst = getBBLST().refSaId();
        StringField saIdOfSSasp = sSaspInData.refSaId();
        saIdOfSSasp.setValue(saIdOfBblst);
        StringField startDtOfSSasp = sSaspInData.refStartDttm().refStartDt();
        StringField startDtOfWWork = alterPeriod.refStartDt();
        startDtOfSSasp.setValue(startDtOfWWork);
        StringField endDt = alterPeriod.refEndDt();
        StringField stopDt = sSaspInData.refStopDttm().refStopDt();
        stopDt.setValue(endDt);
        perform_IC000_GET_SA_SP();
        logger.info(" In  perform_IA000_PROC_SA_SPS after-0 perform_IC000_GET_SA_SP "); 
        YesNoStringField skipSaSw = getBBSR1().refOutputWrk().refSkipSaSw();
        // The next service point is fetched only when MA000 has left the skip-SA switch at No. A
        // Yes ends the loop at once.
        while (!sSaspStatusFlg.isSSaspNoMore() && !skipSaSw.isSwYes()) {
            perform_MA000_PROC_SP();
            logger.info(" In  perform_IA000_PROC_SA_SPS after perform_MA000_PROC_SP ");
            if (skipSaSw.isSwNo()) {
                perform_IC000_GET_SA_SP();
                logger.info(" In  perform_IA000_PROC_SA_SPS after-1 perform_IC000_GET_SA_SP ");
            }
        }
        // When the SA is skipped, only the end log line is left out.
        if (skipSaSw.isSwYes()) {
            return;
        }
        logger.info(" In END perform_IA000_PROC_SA_SPS ");
    }

    /**
     * Same open/fetch/close sequence as HC200 for the SA service point cursor, but fetched rows
     * are not counted.
     */
    protected void perform_IC000_GET_SA_SP() {
        logger.info(" In START perform_IC000_GET_SA_SP ");
        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        StringField errSection = getZSQLN().refMsgInfo().refErrSection();
        StringField sqlNameOfSSasp = getSSasp().refSqlName();
        StringField sqlNameOfZsqln = sqlInfo.refSqlName();
        WFlags.SSaspStatusFlgStringField sSaspStatusFlg = getWFlags().refSSaspStatusFlg();
        if (sSaspStatusFlg.isSSaspInit()) {
            logger.info(" In  perform_IC000_GET_SA_SP isSSaspInit ");
            sqlAction.setActionOpen();
            sqlNameOfZsqln.setValue(sqlNameOfSSasp);
            perform_ZS000_EXEC_SQL();
            if (sqlRtncd.isRtncdOk()) {
                sSaspStatusFlg.setSSaspMore();
            } else {
                errSection.setValue("IC000 OPEN");
                perform_ZZ000_SQL_ERROR();
            }
        }
        if (sSaspStatusFlg.isSSaspMore()) {
            logger.info(" In  perform_IC000_GET_SA_SP  more rows");
            SSasp.SSaspOutData sSaspOutData = getSSasp().refSSaspOutData();
            sSaspOutData.initialize();
            sqlAction.setActionFetch();
            sqlNameOfZsqln.setValue(sqlNameOfSSasp);
            perform_ZS000_EXEC_SQL();
            if (!sqlRtncd.isRtncdOk()) {
                
                if(sqlRtncd.isRtncdEnd()){
                    sSaspStatusFlg.setSSaspNoMore();
                } else {
                    errSection.setValue("IC000 FETCH");
                    perform_ZZ000_SQL_ERROR();
                }
            }
        }
        if (sSaspStatusFlg.isSSaspNoMore()) {
            logger.info(" In  perform_IC000_GET_SA_SP no more rows");
            sqlAction.setActionClose();
            sqlNameOfZsqln.setValue(sqlNameOfSSasp);
            perform_ZS000_EXEC_SQL();
            if (!sqlRtncd.isRtncdOk()) {
                errSection.setValue("IC000 CLOSE");
                perform_ZZ000_SQL_ERROR();
            }
        }
        logger.info(" In END perform_IC000_GET_SA_SP ");
    }

    protected void perform_MA000_PROC_SP() {
        logger.info(" In START perform_MA000_PROC_SP");

        StringField spEndMrId = getWWork().refSpEndMrId();
        StringField spEndReadDttm = getWWork().refSpEndReadDttm();
        StringField spStartDttm = getWWork().refSpStartDttm();
        StringField spStartMrId = getWWork().refSpStartMrId();
        StringField spStartReadDttm = getWWork().refSpStartReadDttm();
        WWork.BsLatestRd bsLatestRd = getWWork().refBsLatestRd();
        spStartMrId.initialize();
        spStartReadDttm.initialize();
        spStartDttm.initialize();
        spEndMrId.initialize();
        spEndReadDttm.initialize();
        bsLatestRd.initialize();
        YesNoStringField skipSpSw = getWWork().refSkipSpSw();
        // The read fields and the skip switch are cleared for each service point, so values from
        // the previous one do not carry over.
        skipSpSw.setSwNo();
        SSasp.SSaspOutData sSaspOutData = getSSasp().refSSaspOutData();
        StringField spId = sSaspOutData.refSpId();
        StringField startDttm = sSaspOutData.refStartDttm();
        // A service point without a start date/time or start meter read id is reported as an
        // error, with the SP id as its parameter.
        if (startDttm.isSpaces()) {
            
            getSubSystemMessageNumber().setBsr1SpStrtrdDtMiss();
            logAndThrowError(new ProgramMessageParameter[] {
                    new ProgramMessageParameter(spId)
                });
        }
        StringField startMrId = sSaspOutData.refStartMrId();
        if (startMrId.isSpaces()) {
            
            getSubSystemMessageNumber().setBsr1SpStrtmrIdMiss();
            logAndThrowError(new ProgramMessageParameter[] {
                    new ProgramMessageParameter(spId)
                });
        }
        perform_MC000_DET_SP_START_READ();
        // The end read is found only if the start read did not skip the SP. Meter configurations
        // are processed only if neither the SA nor the SP was skipped by then.
        if (skipSpSw.isSwNo()) {
            perform_ME000_DET_SP_END_READ();
            logger.info(" In  perform_MA000_PROC_SP after perform_ME000_DET_SP_END_READ ");
            YesNoStringField skipSaSw = getBBSR1().refOutputWrk().refSkipSaSw();
            if (skipSaSw.isSwNo() && skipSpSw.isSwNo()) {
                perform_MG000_PROC_SP_MTR_CFGS();
                logger.info(" In  perform_MA000_PROC_SP after perform_MG000_PROC_SP_MTR_CFGS ");
                
            }
        }
        logger.info(" In END perform_MA000_PROC_SP");
    }

  protected  void  perform_MC000_DET_SP_START_READ() {
    // Inquire on the SP start meter read
    getMMRDI().initialize();
    getMMRDT().initialize();
    RecordCICMMRDIFragment.InputWrk     inputWrk   = getMMRDI().refInputWrk();
    FieldCICZXST8     mustExistSw =      inputWrk.refMustExistSw();
    // The start meter read must exist; the inquiry is made with must-exist set.
    mustExistSw.setMustExistYes();
    
    SSasp.SSaspOutData     sSaspOutData      = getSSasp().refSSaspOutData();
    StringField       mrIdOfMmrdi      = inputWrk.refMrId();
    StringField       startMrId      = sSaspOutData.refStartMrId();
    mrIdOfMmrdi.setValue(startMrId);
    perform_XA300_INQUIRE_MR();
    // Move values to WWork
    StringField  spStartMrId = getWWork().refSpStartMrId();
    spStartMrId.setValue(startMrId);
    
    StringField  readDttmOfMmrdt = getMMRDT().refReadDttm();
    StringField  spStartDttm           = getWWork().refSpStartDttm();
    StringField  spStartReadDttm       = getWWork().refSpStartReadDttm();
    spStartReadDttm.setValue(readDttmOfMmrdt);
    // spStartDttm keeps the SP's own start read time even when spStartReadDttm is later replaced
    // by the latest previous read.
    spStartDttm.setValue(readDttmOfMmrdt);
    WWork.AlterPeriod alterPeriod = getWWork().refAlterPeriod();
    StringField     prevFrozenBsegId = 
    		getBBSR1().refInputWrk().refPrevFrozenBsegId();
    StringField     startDtOfSSasp  = sSaspOutData.refStartDt();
    StringField     startDtOfWWork  = alterPeriod.refStartDt();
    if (prevFrozenBsegId.isSpaces()) {
        StringField     endDt  = alterPeriod.refEndDt();
        // With no previously frozen bill segment, the SP start date must lie within the alter
        // period, both ends inclusive.
        if (startDtOfSSasp.lessThan(startDtOfWWork)
        		|| startDtOfSSasp.greaterThan(endDt)) {
          getSubSystemMessageNumber().setBsr1SpStartInv();
          StringField     startDttm  = sSaspOutData.refStartDttm();
          logAndThrowError(new ProgramMessageParameter[]{
        		  new ProgramMessageParameter(startDtOfWWork),
                  new ProgramMessageParameter(endDt),
                  new ProgramMessageParameter(startDttm)}
          );
        }
    }
    else { // Position to previously extracted SA bseg
      YesNoStringField spLatestPrvRdFndSw =
              getWWork().refSpLatestPrvRdFndSw();
      // MC100 only ever sets this switch to No (on end of data), so it must be set to Yes before
      // the call; otherwise a stale No from an earlier SP would remain.
      spLatestPrvRdFndSw.setSwYes();
      SSplatrd.SSplatrdInData  sSplatrdInData = getSSplatrd().refSSplatrdInData();
      StringField  bsegIdOfSSplatrd = sSplatrdInData.refBsegId();
      bsegIdOfSSplatrd.setValue(prevFrozenBsegId);
      StringField  spIdOfSSasp = sSaspOutData.refSpId();
      StringField  spIdOfSSplatrd = sSplatrdInData.refSpId();
      spIdOfSSplatrd.setValue(spIdOfSSasp);
      perform_MC100_GET_SP_LATEST_PREV_READ();
      // An SP that starts after the alter period's start has no earlier read that could bound this
      // period, so any latest previous read found is ignored and the SP's own start read is kept.
      // For example, with a period starting on day 10, an SP starting on day 12 keeps its start
      // read, while one starting on day 8 with no earlier read fails at the check below.
      if (startDtOfSSasp.greaterThan(startDtOfWWork)) {
        spLatestPrvRdFndSw.setSwNo();
      }
      if (spLatestPrvRdFndSw.isSwNo()) {
        // When no earlier read exists, an SP starting exactly on the period start is accepted with
        // its own start read. Only an earlier start is an error.
        if (startDtOfSSasp.lessThan(startDtOfWWork)) {
          getSubSystemMessageNumber().setBsr1SpNoPrevRead();
          logAndThrowError(new ProgramMessageParameter[]{
                  new ProgramMessageParameter(prevFrozenBsegId),
                  new ProgramMessageParameter(spIdOfSSasp)});
        }
      }
      else {
        SSplatrd.SSplatrdOutData sSplatrdOutData = getSSplatrd().refSSplatrdOutData();
        WWork.BsLatestRd bsLatestRd  = getWWork().refBsLatestRd();
        StringField      bsegIdOfWWork = bsLatestRd.refBsegId();
        StringField      mrIdOfSSplatrd = sSplatrdOutData.refMrId();
        StringField      readDttmOfSSplatrd = sSplatrdOutData.refReadDttm();
        StringField      spIdOfWWork = bsLatestRd.refSpId();
        StringField stopMrId = sSaspOutData.refStopMrId();
        // Only this branch records the bill segment and SP of the latest read in bsLatestRd.
        if (mrIdOfSSplatrd.equalTo(stopMrId)) {
          // Latest previous read is the SA/SP stop read
          StringField     stopDt  = sSaspOutData.refStopDt();
          // The stop read can serve as the start read only if the stop falls after the period
          // start. Otherwise the SP ended before this period and is skipped rather than failed.
          if (stopDt.greaterThan(startDtOfWWork) ) {
            spStartMrId.setValue(mrIdOfSSplatrd);
            spStartReadDttm.setValue(readDttmOfSSplatrd);
            bsegIdOfWWork.setValue(bsegIdOfSSplatrd);
            spIdOfWWork.setValue(spIdOfSSplatrd);
          }
          else {
            YesNoStringField skipSpSw = getWWork().refSkipSpSw();
            skipSpSw.setSwYes();
          }
        }
        else {
          spStartMrId.setValue(mrIdOfSSplatrd);
          spStartReadDttm.setValue(readDttmOfSSplatrd);
          StringField saStartReadDt = getWWork().refSaStartReadDt();
          StringField spStartReadDt = getWWork().refSpStartReadDt();
          // The first SP processed sets the SA start read date. Every later SP must match it,
          // unless the first option entry's WFM value is "Y".
          if (saStartReadDt.isSpaces()) {
            saStartReadDt.setValue(spStartReadDt);
          }
          else {
            RecordCICTFCONFragment.InputOutputWrk inputOutputWrk =    getTFCON().refInputOutputWrk();
              ArrayField<RecordCICTFCONFragment.InputOutputWrk.FcOptColl>
                fcOptColl =      inputOutputWrk.refFcOptColl();
              RecordCICTFCONFragment.InputOutputWrk.FcOptColl       fcOptCollRoot =
                      (RecordCICTFCONFragment.InputOutputWrk.FcOptColl) fcOptColl.get(1);
              if (fcOptCollRoot
            	  .refFcOptDataFcon().refWfmOptVal().equalTo("Y")
            	  || spStartReadDt.equalTo(saStartReadDt)) {
              // do nothing
              }
            else {
              getSubSystemMessageNumber().setBsr1SpStartRdDtInv();
              logAndThrowError(new ProgramMessageParameter[]{
                      new ProgramMessageParameter(spIdOfSSasp),
                      new DateMessageParameter(spStartReadDt),
                      new DateMessageParameter(saStartReadDt)}
              );
            }
          }
        }
      }
    }
  }
  
  protected  void  perform_MC100_GET_SP_LATEST_PREV_READ() {
	    // Open the Cursor
    RecordCICZSQLNFragment.SqlInfo    sqlInfo    = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    sqlAction.setActionOpen();
    StringField       sqlNameOfSSplatrd =      getSSplatrd().refSqlName();
    StringField       sqlNameOfZsqln =      sqlInfo.refSqlName();
    sqlNameOfZsqln.setValue(sqlNameOfSSplatrd);
    perform_ZS000_EXEC_SQL();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd       = sqlInfo.refSqlRtncd();
    StringField      errSection        =      getZSQLN().refMsgInfo().refErrSection();
    if (!sqlRtncd.isRtncdOk()) {
      errSection.setValue("MC100 OPEN" );
      perform_ZZ000_SQL_ERROR();
    }
    // Fetch first Row
    SSplatrd.SSplatrdOutData     sSplatrdOutData      = getSSplatrd().refSSplatrdOutData();
    // The output area is cleared before the fetch, so that on end of data no values from an
    // earlier SP remain.
    sSplatrdOutData.initialize();
    sqlAction.setActionFetch();
    sqlNameOfZsqln.setValue(sqlNameOfSSplatrd);
    perform_ZS000_EXEC_SQL();
        if (!sqlRtncd.isRtncdOk()) {
      // End of data is not an error here; it only marks that no latest previous read exists. Any
      // other non-OK return code is handled as an SQL error.
      if (sqlRtncd.isRtncdEnd()) {
        YesNoStringField  spLatestPrvRdFndSw =  getWWork().refSpLatestPrvRdFndSw();
        spLatestPrvRdFndSw.setSwNo();
      }
      else {
      errSection.setValue("MC100 FETCH");
      perform_ZZ000_SQL_ERROR();
      }
    }
    // Close the cursor
       sqlAction.setActionClose();
       sqlNameOfZsqln.setValue(sqlNameOfSSplatrd);
       perform_ZS000_EXEC_SQL();
       if (!sqlRtncd.isRtncdOk()) {
         errSection.setValue("MC100 CLOSE");
         perform_ZZ000_SQL_ERROR();
       }
  }
  
  
  
  protected  void  perform_ME000_DET_SP_END_READ() {
	    SSasp.SSaspOutData  sSaspOutData = getSSasp().refSSaspOutData();
	    WWork.AlterPeriod     alterPeriod =   getWWork().refAlterPeriod();
	    StringField            endDt = alterPeriod.refEndDt();
	    StringField            spEndMrId = getWWork().refSpEndMrId();
	    StringField            spEndReadDttm =   getWWork().refSpEndReadDttm();
	    StringField            spId =  sSaspOutData.refSpId();
	    StringField            startDt = alterPeriod.refStartDt();
	    StringField            stopDt = sSaspOutData.refStopDt();
	    // A blank stop date means the SP is not stopped. Stop dates equal to the period start or
	    // end count as inside the period and go to the stop-read branch.
	    if (stopDt.isSpaces() || stopDt.lessThan(startDt) || stopDt.greaterThan(endDt)) {
	      YesNoStringField  closingBsegSw =
	              alterPeriod.refClosingBsegSw();
	      // A closing bill segment requires the SP to be stopped within the period.
	      if (closingBsegSw.isSwYes()) {
	        getSubSystemMessageNumber().setBsr1SpNotStopped();
	        logAndThrowError(new ProgramMessageParameter[]{
	        		new ProgramMessageParameter(spId)});
	        
	      }
	      perform_ME100_DET_RSP();

	      //    If the SA or the SP is to be skipped, return to calling program.
	      YesNoStringField skipSaSw = getBBSR1().refOutputWrk().refSkipSaSw();
	      YesNoStringField skipSpSw = getWWork().refSkipSpSw();
	      if (skipSaSw.isSwYes() || skipSpSw.isSwYes()) {
	        // Returning here also skips the SA end read date check below.
	        return ;
	      }

	      //   Locate latest previous meter configuration for current SP
	      //  and return to the calling step.

	      perform_ME200_GET_LATEST_MTR_CFG_INFO();

	      //  Move 'N' to MTR-CFG-HIGH-RD-FND switch
	      YesNoStringField mtrCfgHighRdFndSw = getWWork().refMtrCfgHighRdFndSw();
	      // Reset before ME300 because the branch below tests this switch after the call. A Yes
	      // left from an earlier SP would wrongly take the found path.
	      mtrCfgHighRdFndSw.setSwNo();

	      //  Move output fields from SL-SP-LATEST-MTR-CFG IO
	      //  to Input fields of SS-SP-MTR-CONFIG-HIGH-READ  IO program.
	      SLspmcfg.SLspmcfgOutData sLspmcfgOutData = getSLspmcfg().refSLspmcfgOutData();
	      SSpmchpr.SSpmchprInData sSpmchprInData = getSSpmchpr().refSSpmchprInData();
	      StringField mtrConfigIdOfSLspmcfg = sLspmcfgOutData.refMtrConfigId();
	      StringField mtrConfigIdOfSSpmchpr = sSpmchprInData.refMtrConfigId();
	      mtrConfigIdOfSSpmchpr.setValue(mtrConfigIdOfSLspmcfg);
	      StringField rspStartDttmOfSSpmchpr = sSpmchprInData.refRspStartDttm();
	      StringField rspStartDttmOfWWork    = getWWork().refRspStartDttm();
	      rspStartDttmOfSSpmchpr.setValue(rspStartDttmOfWWork);
	      StringField rspEndDttmOfSSpmchpr = sSpmchprInData.refRspEndDttm();
	      StringField rspEndDttmOfWWork    = getWWork().refRspEndDttm();
	      rspEndDttmOfSSpmchpr.setValue(rspEndDttmOfWWork);

	      StringField installReadDttmOfSLspmcfg = sLspmcfgOutData.refInstallReadDttm();
	      StringField installReadDttmOfSSpmchpr = sSpmchprInData.refInstallReadDttm();
	      installReadDttmOfSSpmchpr.setValue(installReadDttmOfSLspmcfg);
	      StringField removalReadDttmOfSSpmchpr = sSpmchprInData.refRemovalReadDttm();
	      StringField removalReadDttmOfWWork    = getWWork().refRemovalReadDttm();
	      removalReadDttmOfSSpmchpr.setValue(removalReadDttmOfWWork);
	      StringField allowEstSw = sSpmchprInData.refAllowEstSw();
	      YesNoStringField combEstSw =  getWWork().refCombEstSw();
	      allowEstSw.setValue(combEstSw);


	      // Try to locate the  'high' read for latest mtr cfg
	      perform_ME300_GET_MTR_CFG_HIGH_READ();

	      // If the high read was not found, try to estimate.
	      if (mtrCfgHighRdFndSw.isSwYes()) {
	        SSpmchpr.SSpmchprOutData sSpmchprOutData  = getSSpmchpr().refSSpmchprOutData();
	        StringField      mrIdOfSSpmchpr = sSpmchprOutData.refMrId();
	        spEndMrId.setValue(mrIdOfSSpmchpr);
	        StringField readDttmOfSSpmchpr = sSpmchprOutData.refReadDttm();

	        spEndReadDttm.setValue(readDttmOfSSpmchpr);
	        YesNoStringField  wPeakRemovalEst = getWWork().refWPeakRemovalEst();
	        wPeakRemovalEst.setSwNo();
	        // Estimation runs here only when neither a WFM name nor an input option type is given.
	        // Otherwise the meter status check runs instead.
	        if (getBBSR1().refInputWrk().refWfmName().isSpaces() && getBBSR1().refInputWrk().refInputOptType().isSpaces()) {
	          perform_ME400_TRY_TO_ESTIMATE();
	        }
	        else{ // Calling from WFM
	          perform_MF010_CHECK_MTR_STATUS();

	        }
	      }
	      else {
	        // Look up the meter status for the latest meter configuration
	        getSMtrsta2().refSMtrsta2InData().initialize();
	        getWWork().refWMtrStatusTemp().initialize();
	        getWWork().refWMtrReadTypeTemp().initialize();
	        WFlags.SMtrSTAT2StatusFlgStringField mtrSTAT2StatusFlgStringField
	          = getWFlags().refSMtrSTAT2StatusFlg();
	        mtrSTAT2StatusFlgStringField.setSMtrSTAT2Init();
	        getSMtrsta2().refSMtrsta2InData().refMtrConfigId().setValue(
	                getSLspmcfg().refSLspmcfgOutData().refMtrConfigId());
	        perform_XQ235_GET_MTR_STA2();
	        getWWork().refWMtrStatusTemp().setValue(getSMtrsta2().refSMtrsta2OutData().refMeterStatusFlg());
	        perform_ME399_CHK_TO_ESTIMATE();
	        // Call Estimated-Read io-program
	        perform_ME400_TRY_TO_ESTIMATE();
	      }
	      // Unlike the start read check, there is no WFM option override here: every SP's end read
	      // date must equal the SA end read date set by the first SP.
	      StringField saEndReadDt = getWWork().refSaEndReadDt();
	      StringField spEndReadDt = getWWork().refSpEndReadDt();
	      if (saEndReadDt.isSpaces()) {
	        saEndReadDt.setValue(spEndReadDt);
	      }
	      else {
	        RecordCICTFCONFragment.InputOutputWrk inputOutputWrk =    getTFCON().refInputOutputWrk();
            inputOutputWrk.refFcOptColl();
            if (spEndReadDt.equalTo(saEndReadDt)) {
		            // do nothing
	        }
		        else {
		          getSubSystemMessageNumber().setBsr1SpEndRdDtInv();
		          logAndThrowError(new ProgramMessageParameter[]{
		        	new ProgramMessageParameter(spId),
		            new DateMessageParameter(spEndReadDt),
		            new DateMessageParameter(saEndReadDt)}
		          );

		        }
	      }
	    }
	    else {
	      // SP stopped within the period: use its stop read as end read
	      StringField stopMrId = sSaspOutData.refStopMrId();
	      // An SP stopped within the period must carry a stop meter read to serve as its end read.
	      if (stopMrId.isSpaces()) {
	        getSubSystemMessageNumber().setBsr1SpNoStopRd();
	        logAndThrowError(new ProgramMessageParameter[]{
	        		new ProgramMessageParameter(spId)});
	      }
	      else {
	        getMMRDI().initialize();
	        getMMRDT().initialize();
	        RecordCICMMRDIFragment.InputWrk inputWrk = getMMRDI().refInputWrk();
	        FieldCICZXST8 mustExistSw = inputWrk.refMustExistSw();
	        // The stop read must exist, the same as for the start read inquiry.
	        mustExistSw.setMustExistYes();
	        StringField mrIdOfMmrdi = inputWrk.refMrId();
	        mrIdOfMmrdi.setValue(stopMrId);
	        perform_XA300_INQUIRE_MR();
	        spEndMrId.setValue(stopMrId);
	        StringField readDttmOfMmrdt = getMMRDT().refReadDttm();
	        spEndReadDttm.setValue(readDttmOfMmrdt);
	      }
	    }
 }
  
  protected void perform_ME100_DET_RSP() {

    // Works out the read/service period (RSP) start and end around one meter read, and the
    // estimate date. It may instead mark the SP or SA as skipped, or raise an error.
    RecordCMCBBSR1Fragment.InputWrk bbsr1InputWrk = getBBSR1().refInputWrk();
    SSpmrsch.SSpmrschInData sspmrsch = getSSpmrsch().refSSpmrschInData();
    WWork.AlterPeriod period = getWWork().refAlterPeriod();
    WWork.RspEndSplit rspEndSplit = getWWork().refRspEndSplit();
    WWork.RspStartSplit rspStartSplit = getWWork().refRspStartSplit();
    NumberField days = getZDTWK().refDays();
    RecordCICZDTWKFragment.BeginDttmSplit.BeginDt beginDt = getZDTWK().refBeginDttmSplit().refBeginDt();
    RecordCICZDTWKFragment.EndDttmSplit.EndDt endDt = getZDTWK().refEndDttmSplit().refEndDt();
    RecordCICZDTWKFragment.OptionFlgStringField zdtwkOptionFlg = getZDTWK().refOptionFlg();

    StringField bbsr1CutoffDt = bbsr1InputWrk.refCutoffDt();
    StringField cutoffDt = period.refCutoffDt();
    StringField estDt = getWWork().refEstDttm().refDtPart();
    StringField rspEndDt = rspEndSplit.refRspEndDt();
    StringField rspEndTm = rspEndSplit.refRspEndTm();
    StringField rspStartDt = rspStartSplit.refRspStartDt();
    StringField rspStartTm = rspStartSplit.refRspStartTm();
    YesNoStringField billingOptSw = bbsr1InputWrk.refBillingOptSw();

    // The billing option applies only when its cutoff date matches the period's cutoff date. The
    // RSP then runs from the end of the day before the cutoff to the end of the cutoff day.
    if (billingOptSw.isSwYes() && bbsr1CutoffDt.equalTo(cutoffDt)) {
      zdtwkOptionFlg.setOptionAddDays();
      beginDt.setRaw(bbsr1CutoffDt);
      days.setValue(-1L);
      perform_XB100_DATE_MANIPULATION();

      // Date manipulation writes its result to the end date, so each call is followed by copying
      // the end date.
      rspStartDt.setRaw(endDt);
      rspStartTm.setValue(Constants.CI_CONST_MAX_DTTM_TM);
      rspEndDt.setValue(bbsr1CutoffDt);
      rspEndTm.setValue(Constants.CI_CONST_MAX_DTTM_TM);
      estDt.setValue(bbsr1CutoffDt);
    }
    else {
      // This clears the override code first, so a blank code here means no override row was found.
      perform_ME130_DET_MR_CYC_OVRD();

      SSasp.SSaspOutData ssPrem = getSSasp().refSSaspOutData();
      StringField sspmrschMrCycCd = sspmrsch.refMrCycCd();
      StringField ovrdMrCycCd = getWWork().refOvrdMrCycCd();

      if (ovrdMrCycCd.isSpaces()) {
        StringField ssPremMrCycCd = ssPrem.refMrCycCd();
        sspmrschMrCycCd.setValue(ssPremMrCycCd);
      }
      else {
        sspmrschMrCycCd.setValue(ovrdMrCycCd);
      }

      StringField sspmrschStartDt = sspmrsch.refStartDt();
      StringField periodStartDt = period.refStartDt();
      sspmrschStartDt.setValue(periodStartDt);
      StringField sspmrschEndDt = sspmrsch.refEndDt();
      StringField periodEndDt = period.refEndDt();
      sspmrschEndDt.setValue(periodEndDt);

      // The schedule search window starts at the period start plus the minimum offset days.
      zdtwkOptionFlg.setOptionAddDays();
      beginDt.setRaw(periodStartDt);
      NumberField wwrkOffsetDays = getWWrk().refMinDaysOffset();
      days.setValue(wwrkOffsetDays);

      NumberField billingMinDays =
          getTSATI().refOutputWrk().refBillingMinDays();
      NumberField wworkMaxInvalidDays = getWWork().refMaxInvalidDays();
      YesNoStringField closingBsegSw = period.refClosingBsegSw();

      // The larger max invalid days is used only for a non-closing segment with a positive billing
      // minimum. Otherwise the minimum offset stays.
      if (closingBsegSw.isSwNo() && billingMinDays.greaterThan(0L)
          && wworkMaxInvalidDays.greaterThan(wwrkOffsetDays)) {
        days.setValue(wworkMaxInvalidDays);
      }

      perform_XB100_DATE_MANIPULATION();
      sspmrschStartDt.setRaw(endDt);

      FieldCICBMRS8 mrSelOptFlg = bbsr1InputWrk.refMrSelOptFlg();

      StringField wworkSaEndReadDt = getWWork().refSaEndReadDt();
      StringField wworkSpStartDt = getWWork().refSpStartDt();
      StringField wworkSpStartReadDt = getWWork().refSpStartReadDt();

      // The search window never starts before the SP start read date.
      if (sspmrschStartDt.lessThan(wworkSpStartReadDt)) {
        sspmrschStartDt.setValue(wworkSpStartReadDt);

        // For each-scheduled-read selection, an SA whose end read is on or before the SP start has
        // nothing to bill on this SP. The SP is skipped and no RSP is built.
        if (mrSelOptFlg.isMrSelOptEachSchedMr() && ! wworkSaEndReadDt.isSpaces()
            && wworkSaEndReadDt.lessThanOrEqualTo(wworkSpStartDt)) {
          YesNoStringField bsr1SkipSpSw = getWWork().refSkipSpSw();
          bsr1SkipSpSw.setSwYes();
          return;
        }
      }

      StringField sspmrschProcessDt = sspmrsch.refProcessDt();
      StringField zzstatProcessDt = getZSTAT().refProcessDttm().refProcessDt();
      sspmrschProcessDt.setValue(zzstatProcessDt);

      YesNoStringField bsr1LatestMrSchedFoundSw =
          getWWork().refLatestMtrSchFoundSw();

      // An empty window (start after end) counts as no schedule found without running the query.
      if (sspmrschStartDt.greaterThan(sspmrschEndDt)) {
        bsr1LatestMrSchedFoundSw.setSwNo();
      }
      else {
        bsr1LatestMrSchedFoundSw.setSwYes();
        perform_ME110_GET_SP_LATEST_MR_SCHED();
      }

      // With no schedule found, each-scheduled-read selection with an SA end read is an error. Any
      // other case skips the SA with the no-schedule reason.
      if (bsr1LatestMrSchedFoundSw.isSwNo()) {
        if (mrSelOptFlg.isMrSelOptEachSchedMr() && ! wworkSaEndReadDt.isSpaces()) {
          getSubSystemMessageNumber().setBsr1NewSpSchedRdDtMiss();
          StringField ssPremSpId = ssPrem.refSpId();
          logAndThrowError(new ProgramMessageParameter[]{
              new ProgramMessageParameter(ssPremSpId),
              new DateMessageParameter(wworkSpStartDt),
              new DateMessageParameter(sspmrschStartDt),
              new DateMessageParameter(sspmrschEndDt),
              new DateMessageParameter(wworkSaEndReadDt)});
        }

        RecordCMCBBSR1Fragment.OutputWrk bbsr1OutputWrk =
            getBBSR1().refOutputWrk();
        FieldCICBSKR8 bbsr1SkipSaRsnFlg = bbsr1OutputWrk.refSkipSaRsnFlg();
        YesNoStringField bbsr1SkipSaSw = bbsr1OutputWrk.refSkipSaSw();
        bbsr1SkipSaSw.setSwYes();
        bbsr1SkipSaRsnFlg.setSkipSaRsnNoMrSched();
        return;
      }

      zdtwkOptionFlg.setOptionAddDays();
      StringField sspmrschReadDt =
          getSSpmrsch().refSSpmrschOutData().refSchedReadDt();
      beginDt.setRaw(sspmrschReadDt);

      // The RSP start is the scheduled read date less (offset + 1) days. For example, an offset of
      // 3 gives -4, so the start is four days before the read.
      days.setValue(wwrkOffsetDays.add(1L).multiply(-1L));
      perform_XB100_DATE_MANIPULATION();
      rspStartDt.setRaw(endDt);
      rspStartTm.setValue(Constants.CI_CONST_MAX_DTTM_TM);

      zdtwkOptionFlg.setOptionAddDays();
      beginDt.setRaw(sspmrschReadDt);

      // The RSP end is the scheduled read date plus the max days offset.
      NumberField tfrQtMaxDaysOffset = getTFRQT().refMaxDaysOffset();
      days.setValue(tfrQtMaxDaysOffset);
      perform_XB100_DATE_MANIPULATION();
      rspEndDt.setRaw(endDt);
      rspEndTm.setValue(Constants.CI_CONST_MAX_DTTM_TM);

      // An RSP that would start before the period is pulled back to the period start. A single-day
      // period instead starts the day before, so the RSP still covers that one day.
      if (periodStartDt.greaterThan(rspStartDt)) {
        if (periodStartDt.equalTo(periodEndDt)) {
          zdtwkOptionFlg.setOptionAddDays();
          beginDt.setRaw(periodStartDt);
          days.setValue(-1L);
          perform_XB100_DATE_MANIPULATION();

          rspStartDt.setRaw(endDt);
        }
        else {
          rspStartDt.setValue(periodStartDt);
        }
      }

      // The RSP never ends after the period end.
      if (periodEndDt.lessThan(rspEndDt)) {
        rspEndDt.setValue(periodEndDt);
      }

      StringField wworkRspStartDttm = getWWork().refRspStartDttm();
      StringField wworkSpStartReadDttm =
          getWWork().refSpStartReadDttm();

      // This compares full date/time values, not just dates. The max time is restored only when
      // the RSP spans more than one date. On a single date the SP start read time is kept.
      if (wworkRspStartDttm.lessThan(wworkSpStartReadDttm)) {
        wworkRspStartDttm.setValue(wworkSpStartReadDttm);

        if (rspEndDt.greaterThan(rspStartDt)) {
          rspStartTm.setValue(Constants.CI_CONST_MAX_DTTM_TM);
        }
      }

      // Under the same condition as the window start above, the RSP never starts before the max
      // invalid read date.
      if (closingBsegSw.isSwNo() && billingMinDays.greaterThan(0L)) {
        StringField wworkMaxInvalidRdDt = getWWork().refMaxInvalidRdDt();

        if (rspStartDt.lessThan(wworkMaxInvalidRdDt)) {
          rspStartDt.setValue(wworkMaxInvalidRdDt);
          rspStartTm.setValue(Constants.CI_CONST_MAX_DTTM_TM);
        }
      }

      estDt.setValue(sspmrschReadDt);
    }
  }

  /**
   * Fetches only the first row of the latest schedule cursor, then always closes it. End-of-data
   * sets the found switch to No; any other SQL failure goes to the error routine.
   */
  protected void perform_ME110_GET_SP_LATEST_MR_SCHED() {

    RecordCICZSQLNFragment.SqlInfo zsqln = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField action = zsqln.refSqlAction();
    action.setActionOpen();
    StringField sspmrschSqlName = getSSpmrsch().refSqlName();
    StringField zsqnlSqlName = zsqln.refSqlName();
    zsqnlSqlName.setValue(sspmrschSqlName);
    perform_ZS000_EXEC_SQL();
    RecordCICZSCDIFragment.SqlRtncdNumberField rtnCd = zsqln.refSqlRtncd();
    StringField me = getZSQLN().refMsgInfo().refErrSection();

    if (! rtnCd.isRtncdOk()) {
      me.setValue("ME110 OPEN");
      perform_ZZ000_SQL_ERROR();
    }

    SSpmrsch.SSpmrschOutData sspmrschOutData = getSSpmrsch().refSSpmrschOutData();
    // The output is cleared before the fetch, so no earlier values remain when no row comes back.
    sspmrschOutData.initialize();

    action.setActionFetch();
    zsqnlSqlName.setValue(sspmrschSqlName);
    perform_ZS000_EXEC_SQL();

    if (! rtnCd.isRtncdOk()) {
      if (rtnCd.isRtncdEnd()) {
        YesNoStringField bsr1LatestMrSchedFoundSw =
            getWWork().refLatestMtrSchFoundSw();
        bsr1LatestMrSchedFoundSw.setSwNo();
      }
      else {
        me.setValue("ME110 FETCH");
        perform_ZZ000_SQL_ERROR();
      }
    }

    action.setActionClose();
    zsqnlSqlName.setValue(sspmrschSqlName);
    perform_ZS000_EXEC_SQL();

    if (! rtnCd.isRtncdOk()) {
      me.setValue("ME110 CLOSE");
      perform_ZZ000_SQL_ERROR();
    }
  }
  
  /**
   * Finds at most one meter read cycle override for the SA, valid on the period end date. A blank
   * cycle code or a second matching row raises an error.
   */
  protected void perform_ME130_DET_MR_CYC_OVRD() {

    StringField ovrdMrCycCd = getWWork().refOvrdMrCycCd();
    // Resetting the status to init makes the next lookup open the cursor.
    ovrdMrCycCd.initialize();
    WFlags.SMrcycovStatusFlgStringField mrcycovStatusFlg =
        getWFlags().refSMrcycovStatusFlg();
    mrcycovStatusFlg.setSMrcycovInit();

    SMrcycov.SMrcycovInData smrcycov = getSMrcycov().refSMrcycovInData();
    StringField bblstSaId = getBBLST().refSaId();
    StringField smrcycovSaId = smrcycov.refSaId();
    smrcycovSaId.setValue(bblstSaId);
    StringField periodEndDt =
        getWWork().refAlterPeriod().refEndDt();
    StringField refDt = smrcycov.refRefDt();
    refDt.setValue(periodEndDt);

    perform_ME131_GET_MR_CYC_OVRD();

    if (mrcycovStatusFlg.isSMrcycovMore()) {
      SMrcycov.SMrcycovOutData smrcycovOutData = getSMrcycov().refSMrcycovOutData();
      StringField smrcycovMrCycCd = smrcycovOutData.refMrCycCd();

      if (smrcycovMrCycCd.isSpaces()) {
        getSubSystemMessageNumber().setBsr1MrCycOvrdMiss();
        StringField smrcycovSaRelId = smrcycovOutData.refSaRelId();
        logAndThrowError(new ProgramMessageParameter[]{
            new ProgramMessageParameter(smrcycovSaRelId)});
      }

      ovrdMrCycCd.setValue(smrcycovMrCycCd);
      // A second override row for the same SA is an error
      perform_ME131_GET_MR_CYC_OVRD();

      if (mrcycovStatusFlg.isSMrcycovMore()) {
        getSubSystemMessageNumber().setBsr1MultiMrCycOvrd();
        logAndThrowError(new ProgramMessageParameter[]{
            new ProgramMessageParameter(bblstSaId),
            new DateMessageParameter(periodEndDt)});
      }
    }
  }

  /**
   * Steps the cursor by its status flag. Init opens it and moves to More. More fetches a row, and
   * end-of-data moves to NoMore. NoMore closes it. One call can open, fetch and close in turn.
   */
  protected void perform_ME131_GET_MR_CYC_OVRD() {

    RecordCICZSQLNFragment.SqlInfo zsqln = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField action = zsqln.refSqlAction();
    RecordCICZSCDIFragment.SqlRtncdNumberField rtnCd = zsqln.refSqlRtncd();
    StringField me = getZSQLN().refMsgInfo().refErrSection();
    StringField smrcovSqlName = getSMrcycov().refSqlName();
    StringField zsqnlSqlName = zsqln.refSqlName();
    WFlags.SMrcycovStatusFlgStringField sMrcycovStatusFlg =
        getWFlags().refSMrcycovStatusFlg();

    if (sMrcycovStatusFlg.isSMrcycovInit()) {
      action.setActionOpen();
      zsqnlSqlName.setValue(smrcovSqlName);
      perform_ZS000_EXEC_SQL();

      if (rtnCd.isRtncdOk()) {
        sMrcycovStatusFlg.setSMrcycovMore();
      }
      else {
        me.setValue("ME131 OPEN");
        perform_ZZ000_SQL_ERROR();
      }
    }

    if (sMrcycovStatusFlg.isSMrcycovMore()) {
      SMrcycov.SMrcycovOutData smrcycovOutData = getSMrcycov().refSMrcycovOutData();
      smrcycovOutData.initialize();

      action.setActionFetch();
      zsqnlSqlName.setValue(smrcovSqlName);
      perform_ZS000_EXEC_SQL();

      if (! rtnCd.isRtncdOk()) {
        if (rtnCd.isRtncdEnd()) {
          sMrcycovStatusFlg.setSMrcycovNoMore();
        }
        else {
          me.setValue("ME131 FETCH");
          perform_ZZ000_SQL_ERROR();
        }
      }
    }

    if (sMrcycovStatusFlg.isSMrcycovNoMore()) {
      action.setActionClose();
      zsqnlSqlName.setValue(smrcovSqlName);
      perform_ZS000_EXEC_SQL();

      if (! rtnCd.isRtncdOk()) {
        me.setValue("ME131 DISCONNECT");
        perform_ZZ000_SQL_ERROR();
      }
    }
  }
  
  /**
   * Checks that the SP had a meter configuration at the RSP end, and that any removal read falls
   * after the RSP start. Otherwise it logs an error and exits the program.
   */
  protected void perform_ME200_GET_LATEST_MTR_CFG_INFO() {

    YesNoStringField latestMtrCfgFoundSw =
        getWWork().refLatestMtrCfgFoundSw();
    latestMtrCfgFoundSw.setSwNo();
    YesNoStringField spMtrRemRdFoundSw = getWWork().refSpMtrRemRdFoundSw();
    spMtrRemRdFoundSw.setSwNo();

    SLspmcfg.SLspmcfgInData slspmcfg = getSLspmcfg().refSLspmcfgInData();
    StringField slspmcfgSpId = slspmcfg.refSpId();
    StringField ssPremSpId = getSSasp().refSSaspOutData().refSpId();
    slspmcfgSpId.setValue(ssPremSpId);
    StringField slspmcfgRspEndDttm = slspmcfg.refRspEndDttm();
    StringField wworkRspEndDttm = getWWork().refRspEndDttm();
    slspmcfgRspEndDttm.setValue(wworkRspEndDttm);

    perform_ME210_GET_LATEST_MTR_CFG();

    WWork.RemovalReatSplit removalReatSplit =
        getWWork().refRemovalReatSplit();
    StringField removalReadDt = removalReatSplit.refRemovalReadDt();

    if (latestMtrCfgFoundSw.isSwYes()) {
      StringField slspmcfgSpMtrHistId =
          getSLspmcfg().refSLspmcfgOutData().refSpMtrHistId();
      StringField sspmcrrdSpMtrHistId =
          getSSpmcrrd().refSSpmcrrdInData().refSpMtrHistId();
      sspmcrrdSpMtrHistId.setValue(slspmcfgSpMtrHistId);
      perform_ME220_GET_SP_MTR_REMOVAL_RD();

      // Whether a removal read exists is taken from the return code left by the removal read
      // lookup.
      RecordCICZSCDIFragment.SqlRtncdNumberField rtnCd = getZSQLN().refSqlInfo().refSqlRtncd();

      if (rtnCd.isRtncdOk()) {
        spMtrRemRdFoundSw.setSwYes();
      }

      if (spMtrRemRdFoundSw.isSwYes()) {
        getMMRDI().initialize();
        getMMRDT().initialize();

        RecordCICMMRDIFragment.InputWrk mmrdiInputWrk =
            getMMRDI().refInputWrk();
        FieldCICZXST8 mrdiMustExist = mmrdiInputWrk.refMustExistSw();
        mrdiMustExist.setMustExistYes();
        StringField mmrdiMrId = mmrdiInputWrk.refMrId();
        StringField sspmcrrdMrId = getSSpmcrrd().refSSpmcrrdOutData().refRemovalMrId();
        mmrdiMrId.setValue(sspmcrrdMrId);
        perform_XA300_INQUIRE_MR();

        StringField readDttm = getMMRDT().refReadDttm();
        StringField wworkRemovalReadDttm =
            getWWork().refRemovalReadDttm();
        wworkRemovalReadDttm.setValue(readDttm);
      }
      else {
        // With no removal read, the removal date/time is set to the maximum, so it can never be on
        // or before the RSP start.
        removalReadDt.setValue(Constants.CI_CONST_MAX_DATE);
        StringField removalReadTm = removalReatSplit.refRemovalReadTm();
        removalReadTm.setValue(Constants.CI_CONST_MAX_DTTM_TM);
      }
    }

    WWork.RspStartSplit rspStartSplit = getWWork().refRspStartSplit();
    StringField rspStartDt = rspStartSplit.refRspStartDt();

    // The removal check compares dates only. A removal on the RSP start date fails even if it is
    // later in the day. When no configuration is found, the removal date is never set, and this
    // short-circuit keeps it from being read.
    if (latestMtrCfgFoundSw.isSwNo()
        || spMtrRemRdFoundSw.isSwYes() && ! removalReadDt.greaterThan(rspStartDt)) {
      RecordCICZMSGNFragment.MessageSeverityStringField zmsgnMessageSeverity =
          getZMSGN().refMessageSeverity();
      getSubSystemMessageNumber().setBsr1NoMtrCfg();
      zmsgnMessageSeverity.setSeverityError();
      RecordCICZMSGNFragment.ParmGroup parmGroup =
          getZMSGN().refParmGroup();
      NumberField parmCount = parmGroup.refParmCount();
      // Three parameters: SP id, then the formatted RSP start and end. Slots are numbered from 1.
      parmCount.setValue(3L);

      ArrayField<RecordCICZMSGNFragment.ParmGroup.ParmColl> parmColl = parmGroup.refParmColl();
      RecordCICZMSGNFragment.ParmGroup.ParmColl parmSpId = parmColl.get( 1 );
      StringField parmId = parmSpId.refMessageParm();
      parmId.setValue(ssPremSpId);

      // The formatter is cleared before each use, so the end value cannot pick up data left from
      // the start value.
      getZDTVN().initialize();

      RecordCICZDTVNFragment.InputWrk zdtvnInputWrk =
          getZDTVN().refInputWrk();
      RecordCICZDTVNFragment.InputWrk.Dttm zdtvnInputDttm = zdtvnInputWrk.refDttm();
      StringField wworkRspStartDttm = getWWork().refRspStartDttm();
      zdtvnInputDttm.setRaw(wworkRspStartDttm);
      RecordCICZDTVNFragment.InputWrk.ActionFlgStringField zdtvnFormatFlg = zdtvnInputWrk.refActionFlg();
      zdtvnFormatFlg.setActionFormatDttm();
      perform_XA800_FORMAT_DATE();

      StringField rspStartDttm =
          getZDTVN().refOutputWrk().refFormatedValue();
      RecordCICZMSGNFragment.ParmGroup.ParmColl parmStartTime = parmColl.get( 2 );
      StringField startParm = parmStartTime.refMessageParm();
      startParm.setValue(rspStartDttm);

      getZDTVN().initialize();

      zdtvnInputDttm.setRaw(wworkRspEndDttm);
      zdtvnFormatFlg.setActionFormatDttm();
      perform_XA800_FORMAT_DATE();

      StringField rspEndDttm =
          getZDTVN().refOutputWrk().refFormatedValue();
      RecordCICZMSGNFragment.ParmGroup.ParmColl parmEndTime = parmColl.get( 3 );
      StringField endParm = parmEndTime.refMessageParm();
      endParm.setValue(rspEndDttm);

      perform_ZM000_LOG_MESSAGE();
      perform_ZZ999_EXIT_PROGRAM();
    }
  }


    
    /**
      Reads the latest meter configuration of the SP and flags whether one was found.
     */
     protected void perform_ME210_GET_LATEST_MTR_CFG() {
        // open cursor
        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        sqlAction.setActionOpen();
        StringField sqlNameOfSLspmcfg = getSLspmcfg().refSqlName();
        StringField sqlNameOfZsqln = sqlInfo.refSqlName();
        sqlNameOfZsqln.setValue(sqlNameOfSLspmcfg);
        perform_ZS000_EXEC_SQL();

        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        StringField errSection = getZSQLN().refMsgInfo().refErrSection();
        if (!sqlRtncd.isRtncdOk()) {
            errSection.setValue("ME210 OPEN");
            perform_ZZ000_SQL_ERROR();
        }

        // Fetch Line
        SLspmcfg.SLspmcfgOutData sLspmcfgOutData = getSLspmcfg().refSLspmcfgOutData();
        // The output is cleared before the fetch, so on end of data it holds no values from an
        // earlier row.
        sLspmcfgOutData.initialize();

        sqlAction.setActionFetch();
        sqlNameOfZsqln.setValue(sqlNameOfSLspmcfg);
        perform_ZS000_EXEC_SQL();

        // Only the first row is fetched. The switch is only ever set to yes here and is never
        // reset, so the caller has to clear it.
        if (sqlRtncd.isRtncdOk()) {

            // We have found the latest meter configuration
       
           YesNoStringField latestMtrCfgFoundSw = getWWork().refLatestMtrCfgFoundSw();
           latestMtrCfgFoundSw.setSwYes();
        
        } else {
            // End of data is not an error. It just means no configuration was found.
            if (!sqlRtncd.isRtncdEnd()) {
                errSection.setValue("ME210 FETCH");
                perform_ZZ000_SQL_ERROR();
            }
        }

        // The cursor is closed on both the found and not-found paths. A failed fetch has already
        // gone to the SQL error routine.
        sqlAction.setActionClose();
        sqlNameOfZsqln.setValue(sqlNameOfSLspmcfg);
        perform_ZS000_EXEC_SQL();

        if (!sqlRtncd.isRtncdOk()) {
            errSection.setValue("ME210 CLOSE");
            perform_ZZ000_SQL_ERROR();
        }
    }
    
    /**
     * Selects the SP meter removal read into SSpmcrrd.
     */
    protected void perform_ME220_GET_SP_MTR_REMOVAL_RD(){
        SSpmcrrd.SSpmcrrdOutData sSpmcrrdOutData = getSSpmcrrd().refSSpmcrrdOutData();
        // The output is cleared first because a select that finds nothing leaves it unchanged.
        sSpmcrrdOutData.initialize();
        
        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo(); 
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        sqlAction.setActionSelect();
        StringField sqlNameOfSSpmcrrd = getSSpmcrrd().refSqlName();
        StringField sqlNameOfZsqln = sqlInfo.refSqlName();
        sqlNameOfZsqln.setValue(sqlNameOfSSpmcrrd);
        perform_ZS000_EXEC_SQL();
        
        
        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        // Not found is accepted. The caller sees the cleared output.
        if((!sqlRtncd.isRtncdOk())&&(!sqlRtncd.isRtncdEnd())){
            StringField errSection = getZSQLN().refMsgInfo().refErrSection();
            errSection.setValue("ME220 SELECT");
            perform_ZZ000_SQL_ERROR();
        }
    }

    /**
        Checks to see if we can find a high read on the SP meter configuration
     */
    protected void perform_ME300_GET_MTR_CFG_HIGH_READ() {
        logger.info("  START Performing perform_ME300_GET_MTR_CFG_HIGH_READ");
        // Open cursor
        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        sqlAction.setActionOpen();
        StringField sqlNameOfSSpmchpr = getSSpmchpr().refSqlName();
        StringField sqlNameOfZsqln = sqlInfo.refSqlName();
        sqlNameOfZsqln.setValue(sqlNameOfSSpmchpr);
        perform_ZS000_EXEC_SQL();

        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        StringField errSection = getZSQLN().refMsgInfo().refErrSection();
        if (!sqlRtncd.isRtncdOk()) {
            errSection.setValue("ME300 OPEN");
            perform_ZZ000_SQL_ERROR();
        }

        // Fetch Line
        SSpmchpr.SSpmchprOutData sSpmchprOutData = getSSpmchpr().refSSpmchprOutData();
        sSpmchprOutData.initialize();

        sqlAction.setActionFetch();
        sqlNameOfZsqln.setValue(sqlNameOfSSpmchpr);
        perform_ZS000_EXEC_SQL();

        // Only the first row is checked. End of data leaves the switch as it was.
        if (sqlRtncd.isRtncdOk()) {

            // We have found the high read
            YesNoStringField mtrCfgHighRdFndSw = getWWork().refMtrCfgHighRdFndSw();
            mtrCfgHighRdFndSw.setSwYes();

        } else {
            if (!sqlRtncd.isRtncdEnd()) {
                errSection.setValue("ME300 FETCH");
                perform_ZZ000_SQL_ERROR();
            }
        }

        sqlAction.setActionClose();
        sqlNameOfZsqln.setValue(sqlNameOfSSpmchpr);
        perform_ZS000_EXEC_SQL();

        

        if (!sqlRtncd.isRtncdOk()) {
            errSection.setValue("ME300 CLOSE");
            perform_ZZ000_SQL_ERROR();
        }
        logger.info("  END Performing perform_ME300_GET_MTR_CFG_HIGH_READ");
    }

	

	protected void perform_ME400_TRY_TO_ESTIMATE() {
		
		logger.info("$$**** IN START perform_ME400_TRY_TO_ESTIMATE ");
			// first read the SA char
			// get SA char data to try to estimate
			SGetSACH.SGetSACHInData getSACHInData = getSGetSACH().refSGetSACHInData();
			getSACHInData.initialize();
			getSACHInData.refSAId().setValue(getBBLST().refSaId());
			getSACHInData.refCharTypeCd().setValue(getBBSR1().refInputWrk().refSaCharSupTypeCd());
			getSACHInData.refEffDate().setValue(getWWork().refEstDttm().refDtPart());
			perform_XQ310_GET_SA_CHAR();
			
			SGetSACH.SGetSACHOutData getSACHOutData = getSGetSACH().refSGetSACHOutData();
			
			// A blank characteristic value means no supply type is set for this SA on the estimate
			// date. The estimate stops here with an error.
			if (getSACHOutData.refSrchCharVal().rawIsSpaces()) {
				getSubSystemMessageNumber().setCommCombNotFound();
				RecordCICZMSGNFragment.ParmGroup parmGroup = getZMSGN().refParmGroup();
				ArrayField<RecordCICZMSGNFragment.ParmGroup.ParmColl> parmColl = parmGroup.refParmColl();
				NumberField parmCount = parmGroup.refParmCount();
				// The message parameters come in name/value pairs. Entries 1, 3 and 5 are marked
				// as field names, and the count of 6 matches the six parameters passed below.
				parmColl.get(1).refMsgParmTypFlg().setMsgParmTypeFld();
				parmColl.get(3).refMsgParmTypFlg().setMsgParmTypeFld();
				parmColl.get(5).refMsgParmTypFlg().setMsgParmTypeFld();

				parmCount.setValue(6L);

				StringField saId = getBBLST().refSaId();
				StringField saCharSupTypeCd = getBBSR1().refInputWrk().refSaCharSupTypeCd();
				StringField dtPart = getWWork().refEstDttm().refDtPart();
				logAndThrowError(new ProgramMessageParameter[] { new ProgramMessageParameter("SA-ID"),
						new ProgramMessageParameter(saId), new ProgramMessageParameter("CHAR-TYPE-CD"),
						new ProgramMessageParameter(saCharSupTypeCd), new ProgramMessageParameter("EFFDT"),
						new DateMessageParameter(dtPart) });   
			} // if the char is spaces

			// Read Feature Config data (TFCON)
			getTFCON().initialize();
			RecordCMCBBSR1Fragment.InputWrk inputWrkbbsr1 = getBBSR1().refInputWrk();
			RecordCICTFCONFragment.InputWrk tfconInputwrk = getTFCON().refInputWrk();
			tfconInputwrk.refWfmName().setValue(inputWrkbbsr1.refSupCatCdFeatName());
			tfconInputwrk.refExtSysTypFlg().setValue(inputWrkbbsr1.refSupCatCdFeatType());
			// The SA characteristic value chosen above picks the feature option that gives the
			// supply category.
			tfconInputwrk.refInputOptType().setValue(getSACHOutData.refSrchCharVal());
			perform_XC010_FEATURE_CONFIG_RTN();
			
			RecordCICTFCONFragment.InputOutputWrk inputOutputWrk = getTFCON().refInputOutputWrk();
			ArrayField<RecordCICTFCONFragment.InputOutputWrk.FcOptColl> fcOptColl = inputOutputWrk.refFcOptColl(); 
			
			//check whether the supply category is KWH or KVAH
			if (fcOptColl.get(1).refFcOptDataFcon().refWfmOptVal().equalTo("KWH")) { // KWH
				getWWork().refWSupCtgryKVAH().setSwNo();
			} else if (fcOptColl.get(1).refFcOptDataFcon().refWfmOptVal().equalTo("KVAH")) { // KVAH                      
				getWWork().refWSupCtgryKVAH().setSwYes();
			}
			
			// initialize the meter read maintenance data
			getMMREA().initialize();

			// then get input data
			RecordCMCMMREAFragment.InputWrk inputWrkOfMmrea = getMMREA().refInputWrk();
			StringField saIdOfBblst = getBBLST().refSaId();
			StringField saIdOfMmrea = inputWrkOfMmrea.refSaId();
			saIdOfMmrea.setValue(saIdOfBblst);
			StringField spIdOfSSasp = getSSasp().refSSaspOutData().refSpId();
			StringField spIdOfMmrea = inputWrkOfMmrea.refSpId();
			spIdOfMmrea.setValue(spIdOfSSasp);
			StringField mtrConfigIdOfMmrea = inputWrkOfMmrea.refMtrConfigId();
			StringField mtrConfigIdOfSLspmcfg = getSLspmcfg().refSLspmcfgOutData().refMtrConfigId();
			mtrConfigIdOfMmrea.setValue(mtrConfigIdOfSLspmcfg);
			StringField readDttm = inputWrkOfMmrea.refReadDttm();
			WWork.EstDttm estDttm = getWWork().refEstDttm();
			// The whole estimate date-time is copied raw, not just its date part.
			readDttm.setRaw(estDttm);
			YesNoStringField useOnBillSw = inputWrkOfMmrea.refUseOnBillSw();
			useOnBillSw.setSwYes();
			YesNoStringField storeEstimatedSw = inputWrkOfMmrea.refStoreEstimatedSw();
			storeEstimatedSw.setSwYes();
			inputWrkOfMmrea.refMtrStatusFlg().setValue(getWWork().refWMtrStatusTemp());
			inputWrkOfMmrea.refReadTypeFlgAve().setValue(inputWrkbbsr1.refReadTypeFlgAve());
			inputWrkOfMmrea.refReadTypeFlgProv().setValue(inputWrkbbsr1.refReadTypeFlgProv());
			inputWrkOfMmrea.refSupCatWfmOptVal().setValue(fcOptColl.get(1).refFcOptDataFcon().refWfmOptVal());
			logger.info(" perform_XA200_STORE_EST_MR BEFORE Calling From perform_ME400_TRY_TO_ESTIMATE getMMREA() "+" " + getMMREA());
			logger.info(" perform_XA200_STORE_EST_MR BEFORE Calling From perform_ME400_TRY_TO_ESTIMATE getWWork() " + getWWork());
      		 perform_XA200_STORE_EST_MR();
      		logger.info(" perform_XA200_STORE_EST_MR AFTER Calling From perform_ME400_TRY_TO_ESTIMATE ");
			// Update counters and remarks
			getBBSR1().refOutputWrk().refCreatedEstSw().setSwYes();
			getWWork().refWPeakRemovalEst().setSwYes();
			// This must come after XA200, which fills in the id of the stored estimated read.
			getWWork().refSpEndMrId().setValue(getMMREA().refOutputWrk().refMrId()); 
			getWWork().refSpEndReadDttm().setRaw(getWWork().refEstDttm());

			// Reader remark rules: KVAH always gets the average code. Otherwise, a faulty meter
			// ("F") gets the average code and an active meter ("A") gets the provisional code,
			// unless its meter read already has an RDF remark. Any other status adds no remark.
			if(getWWork().refWSupCtgryKVAH().isSwNo()){//not KVAH				
				
				if(getWWork().refWMtrStatusTemp().equalTo("F")){
					getWWork().refwReaderRemCd().setValue(inputWrkbbsr1.refReaderRemCdAve());
					perform_MF030_NEW_MTR_REM_CD();
					logger.info("$$**** IN  perform_ME400_TRY_TO_ESTIMATE MTR-FAULTY CASE after Performing perform_MF030_NEW_MTR_REM_CD ****");
				}
			
				else if(getWWork().refWMtrStatusTemp().equalTo("A")){
					Bool isMetreReadRemarkRDF = Bool.FALSE;	
					// look for an RDF remark on the meter read
					if(!getSMtrStat().refSMtrStatOutData().refMRId().isSpaces()) {
						MeterRead_Id mrId =new MeterRead_Id(getSMtrStat().refSMtrStatOutData().refMRId().getRightTrimmedStringValue());																	
						for (MeterReadRemark mtrReadRemark: mrId.getEntity().getRemarks()) {																	
							// Ids are trimmed before the compare because the fields are padded
							// with spaces.
							if (mtrReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim().equals("RDF")) {
								isMetreReadRemarkRDF = Bool.TRUE;
								break;
							}
						}
					}
					if(isMetreReadRemarkRDF.isFalse()) {
						getWWork().refwReaderRemCd().setValue(inputWrkbbsr1.refReaderRemCdProv());						
					} else if (isMetreReadRemarkRDF.isTrue()) {
						getWWork().refwReaderRemCd().setValue(inputWrkbbsr1.refReaderRemCdAve());
					}										
					perform_MF030_NEW_MTR_REM_CD();				
					logger.info("$$**** IN  perform_ME400_TRY_TO_ESTIMATE MTR-ACTIVE CASE after Performing perform_MF030_NEW_MTR_REM_CD ****");
				}				
			} else {//KVAH uses different reader remark code
				getWWork().refwReaderRemCd().setValue(inputWrkbbsr1.refReaderRemCdAve());
				perform_MF030_NEW_MTR_REM_CD();
				logger.info("$$**** IN  perform_ME400_TRY_TO_ESTIMATE after Performing perform_MF030_NEW_MTR_REM_CD ****");
			}
			logger.info("$$**** IN END perform_ME400_TRY_TO_ESTIMATE ");
	} // perform
	

	/*
	    In the case we trying to generate multiple estimates in a row we will restrict it here.
		*/
	protected void perform_ME401_ENFORCE_RESTRICT_EST() {
		logger.info("$$**** IN START perform_ME401_ENFORCE_RESTRICT_EST ");
		RecordCMCBBSR1Fragment.InputWrk inputWrk = getBBSR1().refInputWrk();
		NumberField maxTimesBsEst = inputWrk.refMaxTimesBsEst();
		// A maximum of zero or less turns off the consecutive-estimate check completely.
		if (maxTimesBsEst.greaterThan(0L)) {
			perform_ME402_RESTRICT_EST();
			NumberField bsEstCnt = getWWork().refBsEstCnt();
			// Reaching the configured number of consecutive estimated blocks stops this estimate
			// with an error that carries the SA and the start and end dates of the run.
			if (bsEstCnt.equalTo(maxTimesBsEst)) {
				getSubSystemMessageNumber().setBsr1MaxTimesBsEst();
				StringField saId = getBBLST().refSaId();
				StringField bsStartDt = getWWork().refBsStartDt();
				StringField bsLatestEndDt = getWWork().refBsLatestEndDt();
				logAndThrowError(new ProgramMessageParameter[] { new ProgramMessageParameter(saId),
						new DateMessageParameter(bsStartDt), new DateMessageParameter(bsLatestEndDt) });
			} // If # of consecutive estimated blocks
		} // If max times estimated checked

		// Compare estimate date against cutoff date when the bill is
		// using bill cycle.
		WWrk.BillGenFlgStringField billGenFlg = getWWrk().refBillGenFlg();
		if (billGenFlg.isUseBillCyc()) {
			YesNoStringField allowEstWithNoReads = inputWrk.refAllowEstWithNoReads();
			if (allowEstWithNoReads.isSwYes()) {

				SNrcnt.SNrcntInData sNrcntInData = getSNrcnt().refSNrcntInData();
				SSpmchpr.SSpmchprInData sSpmchprInData = getSSpmchpr().refSSpmchprInData();
				// The read-count query gets its input from the fields it shares with the high-read
				// query input, so that input must already be filled.
				sSpmchprInData.moveCorresponding(null, sNrcntInData, null);
				perform_XQ220_GET_NRCNT();
				NumberField nrCnt = getSNrcnt().refSNrcntOutData().refNrCnt();
				// When reads exist and estimates without reads are allowed, this returns early and
				// skips the cutoff-date check.
				if (nrCnt.greaterThan(0L)) {
					return;
				}

			}
			StringField cutoffDt = inputWrk.refCutoffDt();
			StringField estDt = inputWrk.refEstDt();
			// These dates are compared as strings, so both must use the same layout for the order
			// to be right.
			if (estDt.greaterThan(cutoffDt)) {
				YesNoStringField billCycleOpenSw = getWWork().refBillCycleOpenSw();
				// When the bill cycle is open, a different message is issued instead of the
				// estimate-not-allowed error.
				if (billCycleOpenSw.isSwYes()) {
					perform_ME430_ISSUE_BLCYC_OPEN_ERR_MSG();
				} else {
					getSubSystemMessageNumber().setBsr1EstNotAllowed();
					StringField spId = getSSasp().refSSaspOutData().refSpId();
					StringField rspStartDt = getWWork().refRspStartSplit().refRspStartDt();
					StringField rspEndDt = getWWork().refRspEndSplit().refRspEndDt();
					logAndThrowError(new ProgramMessageParameter[] { new ProgramMessageParameter(spId),
							new DateMessageParameter(rspStartDt), new DateMessageParameter(rspEndDt) });
				}
			}
		} // if bill cycle
		logger.info("$$**** IN END perform_ME401_ENFORCE_RESTRICT_EST ");
	}
	
	
	/*
	*  Checks # of consecutive estimated blocks on SP
	*/ 
   protected void perform_ME402_RESTRICT_EST() {
            	logger.info("$$**** IN START perform_ME402_RESTRICT_EST ");
		NumberField bsEstCnt = getWWork().refBsEstCnt();
		// The count and the fetch status must be reset on every call, because the loop and ME401
		// read both of them.
		bsEstCnt.initialize();
		WFlags.SBsegsStatusFlgStringField sBsegsStatusFlg = getWFlags().refSBsegsStatusFlg();
		sBsegsStatusFlg.setSBsegsInit();

		// set up input to read the bill segments
		SBsegs.SBsegsInData sBsegsInData = getSBsegs().refSBsegsInData();
		StringField saIdOfBblst = getBBLST().refSaId();
		StringField saIdOfSBsegs = sBsegsInData.refSaId();
		saIdOfSBsegs.setValue(saIdOfBblst);
		StringField dtPart = getWWork().refEstDttm().refDtPart();
		StringField estDt = sBsegsInData.refEstDt();
		estDt.setValue(dtPart);
		NumberField bsLoop = getWWork().refBsLoop();
		bsLoop.setValue(1L);

		perform_XQ210_GET_BSEGS();
		NumberField maxTimesBsEst = getBBSR1().refInputWrk().refMaxTimesBsEst();
		// The loop handles at most maxTimesBsEst segments and adds at most one to the count per
		// segment, so bsEstCnt can never exceed the maximum. That is why ME401 tests for equality.
		while ((!sBsegsStatusFlg.isSBsegsNoMore()) && (!bsLoop.greaterThan(maxTimesBsEst))) {
			SBsegs.SBsegsOutData sBsegsOutData = getSBsegs().refSBsegsOutData();
			StringField bsStartDt = getWWork().refBsStartDt();
			StringField endDt = sBsegsOutData.refEndDt();
			YesNoStringField estSw = sBsegsOutData.refEstSw();

			// Only the first segment sets bsLatestEndDt. If that segment is not estimated, the
			// count stays 0 and the loop stops, so the max-estimates error in ME401 is only raised
			// after this date has been set.
			if (bsLoop.equalTo(1L)) {
				if (estSw.isSwYes()) { // Counting Checking Estimated Blocks
					bsEstCnt.increment();
					// Save EndDt for Latest Estimate Block
					StringField bsLatestEndDt = getWWork().refBsLatestEndDt();
					bsLatestEndDt.setValue(endDt);
				}
			} else {
				if (bsLoop.greaterThan(1L)) {
					// Each segment's end date is compared with the start date of the segment
					// handled just before it, so the segments are expected newest first.
					if (endDt.equalTo(bsStartDt)) { // Contigous Blocks
						if (estSw.isSwYes()) { // Counting Checking Estimated Blocks
							bsEstCnt.increment();
						}
					} else { // Some Days Missed in between blocks
						// A gap between two segments counts as an estimated block even when the
						// segment itself is not estimated. For example, with a maximum of 3, an
						// estimated segment, then another estimated one ending where the first
						// starts, then an actual one that leaves a gap give a count of 3.
						bsEstCnt.increment();
					}
				}
			}
			// Update loop count, bsStartDt for prev, start date for next
			bsLoop.increment();
			StringField startDt = sBsegsOutData.refStartDt();
			bsStartDt.setValue(startDt);

			if (estSw.isSwNo()) {
				// To Stop looping, if current Est Blocks is Act Blocks
				bsLoop.setValue(maxTimesBsEst.add(1L));
			}

			//// To Stop looping if loop count > max times
			if (bsLoop.greaterThan(maxTimesBsEst)) {
				sBsegsStatusFlg.setSBsegsNoMore();
			}
			perform_XQ210_GET_BSEGS();
		} // while

        logger.info("$$**** IN END perform_ME402_RESTRICT_EST ");
    }

  //                                                                  
  // Count the open bill cycle schedules for the account's bill cycle
  // and set the bill cycle open switch when any are found.
  //
  protected void perform_ME420_CNT_OPEN_BC_SCHED() {

    // Both account records are cleared so no earlier account's bill cycle is used.
    getCACCI().initialize();

    getCACCT().initialize();

    RecordCICCACCIFragment.InputWrk inputWrk = getCACCI().refInputWrk();

    FieldCICZXST8 mustExistSw = inputWrk.refMustExistSw();
    mustExistSw.setMustExistYes();

    StringField acctIdOfCacci = inputWrk.refAcctId();
    StringField acctIdOfCsvai = getCSVAI().refOutputWrk().refAcctId();
    acctIdOfCacci.setValue(acctIdOfCsvai);

    // The account inquiry must run before the bill cycle code is read from CACCT below.
    perform_XA600_INQUIRE_ACCT();

    SBcscnt.SBcscntInData sBcscntInData = getSBcscnt().refSBcscntInData();

    StringField cutoffDtOfBbsr1 = getBBSR1().refInputWrk().refCutoffDt();
    StringField cutoffDtOfSBcscnt = sBcscntInData.refCutoffDt();
    // Schedules are counted against the cutoff date supplied in BBSR1's input.
    cutoffDtOfSBcscnt.setValue(cutoffDtOfBbsr1);

    StringField billCycCdOfCacct = getCACCT().refBillCycCd();
    StringField billCycCdOfSBcscnt = sBcscntInData.refBillCycCd();
    billCycCdOfSBcscnt.setValue(billCycCdOfCacct);

    perform_XQ200_GET_SBCSCNT();

    NumberField bcsCnt = getSBcscnt().refSBcscntOutData().refBcsCnt();
    // Any count above zero marks the cycle open. The switch is never set to no here, so it keeps
    // whatever value it had when no schedules are found.
    if (bcsCnt.greaterThan(0L)) {
      YesNoStringField billCycleOpenSw = getWWork().refBillCycleOpenSw();
      billCycleOpenSw.setSwYes();
    }

  }

  //                                                                  
  // Log the error that the SP can't be estimated while its bill cycle
  // is open, then exit the program.
  //
  protected void perform_ME430_ISSUE_BLCYC_OPEN_ERR_MSG() {

    RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = getZMSGN()
        .refMessageSeverity();

    getSubSystemMessageNumber().setBsr1CantEstBlcycOpen();

    messageSeverity.setSeverityError();

    RecordCICZMSGNFragment.ParmGroup parmGroup = getZMSGN().refParmGroup();
    NumberField parmCount = parmGroup.refParmCount();
    // Three parameters: 1 is the SP id, 2 is the formatted RSP start, 3 is the formatted RSP end.
    parmCount.setValue(3L);

    ArrayField<RecordCICZMSGNFragment.ParmGroup.ParmColl> parmColl = parmGroup.refParmColl();
    StringField spId = getSSasp().refSSaspOutData().refSpId();
    (parmColl.get(1)).refMessageParm().setValue(spId);
    (parmColl.get(1)).refMsgParmTypFlg().setMsgParmTypeFld();

    getZDTVN().initialize();
    RecordCICZDTVNFragment.InputWrk inputWrk = getZDTVN().refInputWrk();
    RecordCICZDTVNFragment.InputWrk.Dttm dttm = inputWrk.refDttm();
    StringField rspStartDttm = getWWork().refRspStartDttm();
    dttm.setRaw(rspStartDttm);

    RecordCICZDTVNFragment.InputWrk.ActionFlgStringField actionFlg = inputWrk.refActionFlg();
    actionFlg.setActionFormatDttm();

    perform_XA800_FORMAT_DATE();

    StringField formatedValue = getZDTVN().refOutputWrk().refFormatedValue();
    (parmColl.get(2)).refMessageParm().setValue(formatedValue);

    // The record is re-initialised between the two conversions, which also clears the action flag,
    // so the flag is set again below. The dttm and output references fetched earlier still point
    // at the same fields, so formatedValue now holds the end time.
    getZDTVN().initialize();
    StringField rspEndDttm = getWWork().refRspEndDttm();
    dttm.setRaw(rspEndDttm);
    actionFlg.setActionFormatDttm();
    perform_XA800_FORMAT_DATE();
    (parmColl.get(3)).refMessageParm().setValue(formatedValue);

    perform_ZM000_LOG_MESSAGE();

    // The program exits once the error is logged. Nothing after this runs.
    perform_ZZ999_EXIT_PROGRAM();

  }

  //                                                                  
  // Process all SP-MTR-CFG rows that overlap the SP.
  //
  // Select all the meter configurations for this SP. For each meter 
  // configuration, determine the start reading and the end reading. 
  // Process the registers identified by the start reading and end   
  // reading. Read the next row.
  //
  protected void perform_MG000_PROC_SP_MTR_CFGS() {

    logger.info("In START perform_MG000_PROC_SP_MTR_CFGS");
    WFlags.SSpmhistStatusFlgStringField sSpmhistStatusFlg = getWFlags().refSSpmhistStatusFlg();
    // The flag must be Init before the first get, or MG100 would fetch from a cursor it never
    // opened. It moves Init, then More, then NoMore.
    sSpmhistStatusFlg.setSSpmhistInit();

    SSpmhist.SSpmhistInData sSpmhistInData = getSSpmhist().refSSpmhistInData();

    StringField spIdOfSSasp = getSSasp().refSSaspOutData().refSpId();
    StringField spIdOfSSpmhist = sSpmhistInData.refSpId();
    spIdOfSSpmhist.setValue(spIdOfSSasp);

    StringField spStartDttm = sSpmhistInData.refSpStartDttm();
    StringField spStartReadDttm = getWWork().refSpStartReadDttm();
    spStartDttm.setValue(spStartReadDttm);

    StringField spEndDttm = sSpmhistInData.refSpEndDttm();
    StringField spEndReadDttm = getWWork().refSpEndReadDttm();
    spEndDttm.setValue(spEndReadDttm);

    perform_MG100_GET_SP_MTR_CFGS();

    // One meter configuration is processed per fetched row. The loop ends when MG100 reports
    // NoMore, after it has already closed the cursor.
    while (!sSpmhistStatusFlg.isSSpmhistNoMore()) {

      perform_OA000_PROC_MTR_CFG();
      logger
          .info("In  perform_MG000_PROC_SP_MTR_CFGS Loop : after perform_OA000_PROC_MTR_CFG");
      perform_MG100_GET_SP_MTR_CFGS();
      logger
          .info("In  perform_MG000_PROC_SP_MTR_CFGS Loop : after perform_MG100_GET_SP_MTR_CFGS");
    }
    logger.info("In END perform_MG000_PROC_SP_MTR_CFGS");

  }

  //                                                                  
  // This procedure is used to read meter configurations for the SP. 
  // If the meter configuration is found, then it is returned. If no 
  // more rows are found, then it is indicated by setting the status 
  // flag.
  //
  protected void perform_MG100_GET_SP_MTR_CFGS() {

    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();

    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();

    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();

    StringField errSection = getZSQLN().refMsgInfo().refErrSection();

    StringField sqlNameOfSSpmhist = getSSpmhist().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();

    WFlags.SSpmhistStatusFlgStringField sSpmhistStatusFlg = getWFlags().refSSpmhistStatusFlg();
    if (sSpmhistStatusFlg.isSSpmhistInit()) {
      sqlAction.setActionOpen();
      sqlNameOfZsqln.setValue(sqlNameOfSSpmhist);
      perform_ZS000_EXEC_SQL();
      if (sqlRtncd.isRtncdOk()) {
        sSpmhistStatusFlg.setSSpmhistMore();
      }
      else {
        errSection.setValue("MG100 OPEN");
        perform_ZZ000_SQL_ERROR();
      }
    }

    if (sSpmhistStatusFlg.isSSpmhistMore()) {

      SSpmhist.SSpmhistOutData sSpmhistOutData = getSSpmhist().refSSpmhistOutData();

      // The output area is cleared before each fetch so a fetch that returns no row leaves no
      // values from the previous row.
      sSpmhistOutData.initialize();

      sqlAction.setActionFetch();
      sqlNameOfZsqln.setValue(sqlNameOfSSpmhist);
      perform_ZS000_EXEC_SQL();
      if (!sqlRtncd.isRtncdOk()) {
        if (sqlRtncd.isRtncdEnd()) {
          sSpmhistStatusFlg.setSSpmhistNoMore();
        }
        else {
          errSection.setValue("MG100 FETCH");
          perform_ZZ000_SQL_ERROR();
        }
      }
    }

    // Checked in the same call right after a fetch hits end, so the cursor is closed as soon as
    // the last row is passed. The caller's loop then sees NoMore and stops without another call.
    if (sSpmhistStatusFlg.isSSpmhistNoMore()) {
      sqlAction.setActionClose();
      sqlNameOfZsqln.setValue(sqlNameOfSSpmhist);
      perform_ZS000_EXEC_SQL();
      if (!sqlRtncd.isRtncdOk()) {
        errSection.setValue("MG100 CLOSE");
        perform_ZZ000_SQL_ERROR();
      }
    }

  }

  //                                                                  
  // Process meter configuration.
  //
  protected void perform_OA000_PROC_MTR_CFG() {

    logger.info("In START perform_OA000_PROC_MTR_CFG ");

    StringField mtrCfgEndMrId = getWWork().refMtrCfgEndMrId();
    StringField mtrCfgEndReadDttm = getWWork().refMtrCfgEndReadDttm();

    StringField mtrCfgStartMrId = getWWork().refMtrCfgStartMrId();
    StringField mtrCfgStartReadDttm = getWWork().refMtrCfgStartReadDttm();

    // All four values are cleared for each configuration. When the removal falls inside the SP
    // period, this method does not set the end MR id itself, so without this clear the previous
    // configuration's end read could be used.
    mtrCfgStartMrId.initialize();

    mtrCfgStartReadDttm.initialize();

    mtrCfgEndMrId.initialize();

    mtrCfgEndReadDttm.initialize();

    YesNoStringField skipMtrCfgSw = getWWork().refSkipMtrCfgSw();
    skipMtrCfgSw.setSwNo();

    // Order matters: the start and end reads must be set before the registers are processed, since
    // the register path depends on whether the two MR ids are equal.
    perform_OC000_DET_MTR_CFG_START_READ();
    perform_OE000_DET_MTR_CFG_END_READ();
    perform_OG000_PROC_MTR_CFG_REGS();
    logger.info("In END perform_OA000_PROC_MTR_CFG ");

  }

  //                                                                  
  // Determine the start reading for the meter configuration.
  //
  // Check to make sure it is useable.
  //
  protected void perform_OC000_DET_MTR_CFG_START_READ() {

    logger.info("In START perform_OC000_DET_MTR_CFG_START_READ ");
    SSpmhist.SSpmhistOutData sSpmhistOutData = getSSpmhist().refSSpmhistOutData();

    StringField installReadDttm = sSpmhistOutData.refInstallReadDttm();
    StringField mtrCfgStartMrId = getWWork().refMtrCfgStartMrId();
    StringField mtrCfgStartReadDttm = getWWork().refMtrCfgStartReadDttm();

    StringField spStartReadDttm = getWWork().refSpStartReadDttm();

    WWork.StartReadFromFlgStringField startReadFromFlg = getWWork().refStartReadFromFlg();

    // A configuration installed on or before the SP start read starts at the SP's start read.
    // Equal times count as installed before. A later install starts at the install read.
    if (installReadDttm.lessThanOrEqualTo(spStartReadDttm)) {
      StringField spStartMrId = getWWork().refSpStartMrId();
      mtrCfgStartMrId.setValue(spStartMrId);
      mtrCfgStartReadDttm.setValue(spStartReadDttm);
      startReadFromFlg.setStartReadFromSp();
    }
    else {
      StringField installMrId = sSpmhistOutData.refInstallMrId();
      mtrCfgStartMrId.setValue(installMrId);
      mtrCfgStartReadDttm.setValue(installReadDttm);
      startReadFromFlg.setStartReadFromMcfg();
    }

    // Both read records are cleared before each inquiry so a previous read's use-on-bill switch is
    // not tested.
    getMMRDI().initialize();

    getMMRDT().initialize();

    RecordCICMMRDIFragment.InputWrk inputWrk = getMMRDI().refInputWrk();

    FieldCICZXST8 mustExistSw = inputWrk.refMustExistSw();
    mustExistSw.setMustExistYes();

    StringField mrId = inputWrk.refMrId();
    mrId.setValue(mtrCfgStartMrId);

    perform_XA300_INQUIRE_MR();

    YesNoStringField useOnBillSw = getMMRDT().refUseOnBillSw();
    // The chosen start read must be flagged for use on bill. Otherwise an error is raised with the
    // start MR id as its parameter.
    if (!useOnBillSw.isSwYes()) {
      getSubSystemMessageNumber().setBsr1StartMrNotUsable();
      logAndThrowError(new ProgramMessageParameter(mtrCfgStartMrId));
    }
    logger.info("In ENDs perform_OC000_DET_MTR_CFG_START_READ ");

  }

  //                                                                  
  // Determine the end reading for the meter configuration.
  //
  protected void perform_OE000_DET_MTR_CFG_END_READ() {

    logger.info("$$**** IN START  perform_OE000_DET_MTR_CFG_END_READ ***");
    SSpmhist.SSpmhistOutData sSpmhistOutData = getSSpmhist().refSSpmhistOutData();

    StringField mtrCfgEndMrId = getWWork().refMtrCfgEndMrId();
    StringField mtrCfgEndReadDttm = getWWork().refMtrCfgEndReadDttm();
    StringField removalMrId = sSpmhistOutData.refRemovalMrId();
    StringField spEndMrId = getWWork().refSpEndMrId();
    StringField spEndReadDttm = getWWork().refSpEndReadDttm();
    // A blank removal MR id means the meter was not removed, so the configuration runs to the SP's
    // end read.
    if (removalMrId.isSpaces()) {
      mtrCfgEndMrId.setValue(spEndMrId);
      mtrCfgEndReadDttm.setValue(spEndReadDttm);
    }
    else {
      StringField removalReadDttm = sSpmhistOutData.refRemovalReadDttm();
      // A removal after the SP end read is cut back to the SP's end read. A removal inside the
      // period goes to MF090 instead.
      if (removalReadDttm.greaterThan(spEndReadDttm)) {
        logger
            .info("$$**** IN   perform_OE000_DET_MTR_CFG_END_READ  REMOVAL-READ-DTTM OF S-SPMHIST> SP-END-READ-DTTM OF W-WORK ***");
        mtrCfgEndMrId.setValue(spEndMrId);
        mtrCfgEndReadDttm.setValue(spEndReadDttm);
      }
      else {
        logger
            .info("$$**** IN   perform_OE000_DET_MTR_CFG_END_READ Going To Perform perform_MF090_TRY_ESTIMATE_REMV ***");
        // The removal time is placed in W-WORK before MF090 is performed.
        getWWork().refWRemovalReadDttm().setValue(
            getSSpmhist().refSSpmhistOutData().refRemovalReadDttm());
        perform_MF090_TRY_ESTIMATE_REMV();
      }
    }

    getMMRDI().initialize();
    getMMRDT().initialize();

    RecordCICMMRDIFragment.InputWrk inputWrk = getMMRDI().refInputWrk();

    FieldCICZXST8 mustExistSw = inputWrk.refMustExistSw();
    mustExistSw.setMustExistYes();

    StringField mrId = inputWrk.refMrId();
    mrId.setValue(mtrCfgEndMrId);

    perform_XA300_INQUIRE_MR();

    YesNoStringField useOnBillSw = getMMRDT().refUseOnBillSw();
    // Same rule for the end read, reported with the end MR id.
    if (!useOnBillSw.isSwYes()) {
      getSubSystemMessageNumber().setBsr1StopMrNotUsable();
      logAndThrowError(new ProgramMessageParameter(mtrCfgEndMrId));
    }
    logger.info("$$**** IN END  perform_OE000_DET_MTR_CFG_END_READ ***");

  }

  //                                                                  
  // Process the registers for this meter configuration.
  //
  protected void perform_OG000_PROC_MTR_CFG_REGS() {

    logger.info(" In START perform_OG000_PROC_MTR_CFG_REGS");
    WFlags.SMcfgregStatusFlgStringField sMcfgregStatusFlg = getWFlags().refSMcfgregStatusFlg();
    // Init makes the first OG100 call open the register cursor for this meter id and effective
    // date.
    sMcfgregStatusFlg.setSMcfgregInit();

    SMcfgreg.SMcfgregInData sMcfgregInData = getSMcfgreg().refSMcfgregInData();
    SSpmhist.SSpmhistOutData sSpmhistOutData = getSSpmhist().refSSpmhistOutData();

    StringField mtrIdOfSMcfgreg = sMcfgregInData.refMtrId();
    StringField mtrIdOfSSpmhist = sSpmhistOutData.refMtrId();
    // Registers are selected by the meter id and effective date of the current SP meter
    // configuration row.
    mtrIdOfSMcfgreg.setValue(mtrIdOfSSpmhist);

    StringField effDttmOfSMcfgreg = sMcfgregInData.refEffDttm();
    StringField effDttmOfSSpmhist = sSpmhistOutData.refEffDttm();
    effDttmOfSMcfgreg.setValue(effDttmOfSSpmhist);

    perform_OG100_GET_SP_MTR_CFG_REGS();

    // One register is processed per fetched row until OG100 reports NoMore.
    while (!sMcfgregStatusFlg.isSMcfgregNoMore()) {

      perform_QA000_PROC_REG();
      logger.info(" In perform_OG100_GET_SP_MTR_CFG_REGS LOOP : after perform_QA000_PROC_REG");
      perform_OG100_GET_SP_MTR_CFG_REGS();
      logger
          .info(" In perform_OG100_GET_SP_MTR_CFG_REGS LOOP : after perform_OG100_GET_SP_MTR_CFG_REGS");
    }

    logger.info(" In END perform_OG000_PROC_MTR_CFG_REGS");

  }

  //                                                                  
  // This procedure is used to read the registers of the meter
  // configuration from S-MCFGREG. If no more rows are found, then it
  // is indicated by setting the status flag.
  //
  protected void perform_OG100_GET_SP_MTR_CFG_REGS() {

    logger.info(" In START perform_OG100_GET_SP_MTR_CFG_REGS");
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();

    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();

    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();

    StringField errSection = getZSQLN().refMsgInfo().refErrSection();

    StringField sqlNameOfSMcfgreg = getSMcfgreg().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();

    WFlags.SMcfgregStatusFlgStringField sMcfgregStatusFlg = getWFlags().refSMcfgregStatusFlg();
    if (sMcfgregStatusFlg.isSMcfgregInit()) {
      sqlAction.setActionOpen();
      sqlNameOfZsqln.setValue(sqlNameOfSMcfgreg);
      perform_ZS000_EXEC_SQL();
      if (sqlRtncd.isRtncdOk()) {
        sMcfgregStatusFlg.setSMcfgregMore();
      }
      else {
        errSection.setValue("OG100 OPEN");
        perform_ZZ000_SQL_ERROR();
      }
    }

    if (sMcfgregStatusFlg.isSMcfgregMore()) {

      SMcfgreg.SMcfgregOutData sMcfgregOutData = getSMcfgreg().refSMcfgregOutData();
      // Cleared before each fetch so no register data from the prior row remains when the end is
      // reached.
      sMcfgregOutData.initialize();
      sqlAction.setActionFetch();
      sqlNameOfZsqln.setValue(sqlNameOfSMcfgreg);
      perform_ZS000_EXEC_SQL();
      if (!sqlRtncd.isRtncdOk()) {
        if (sqlRtncd.isRtncdEnd()) {
          sMcfgregStatusFlg.setSMcfgregNoMore();
        }
        else {
          errSection.setValue("OG100 FETCH");
          perform_ZZ000_SQL_ERROR();
        }
      }
    }

    // Same close-on-end rule as for the SP meter configuration cursor.
    if (sMcfgregStatusFlg.isSMcfgregNoMore()) {
      sqlAction.setActionClose();
      sqlNameOfZsqln.setValue(sqlNameOfSMcfgreg);
      perform_ZS000_EXEC_SQL();
      if (!sqlRtncd.isRtncdOk()) {
        errSection.setValue("OG100 CLOSE");
        perform_ZZ000_SQL_ERROR();
      }
    }
    logger.info(" In END perform_OG100_GET_SP_MTR_CFG_REGS");

  }

  //                                                                  
  // Process one register, from its start and end reads only or from
  // all of its reads, and flag the bill as estimated when needed.
  //
  protected void perform_QA000_PROC_REG() {

    logger.info("$$**** IN   START perform_QA000_PROC_REG ***");
    YesNoStringField estSwOfWWork = getWWork().refEstSw();
    // Reset for each register so an estimate on an earlier register does not carry over. BBLST's
    // switch below is only ever set to yes here, so one estimated register marks the whole bill
    // estimated.
    estSwOfWWork.setSwNo();
    SMcfgreg.SMcfgregOutData sMcfgregOutData = getSMcfgreg().refSMcfgregOutData();

    FieldCICMCSF8 consumSubFlg = sMcfgregOutData.refConsumSubFlg();

    StringField mtrCfgEndMrId = getWWork().refMtrCfgEndMrId();
    StringField mtrCfgStartMrId = getWWork().refMtrCfgStartMrId();

    YesNoStringField msrPeakQtySw = sMcfgregOutData.refMsrPeakQtySw();
    // Java binds && tighter than ||, so this reads (not peak-measuring AND subtractive) OR start
    // read equals end read OR peak removal estimate. Any one of these takes the
    // start/end-reads-only path. All other registers go through every read.
    if (msrPeakQtySw.isSwNo() && consumSubFlg.isConsumSubSubtractive()
        || mtrCfgStartMrId.equalTo(mtrCfgEndMrId) || getWWork().refWPeakRemovalEst().isSwYes()) {
      perform_QC000_PROC_REG_START_END_READS();
      logger
          .info("$$**** IN  perform_QA000_PROC_REG after performing perform_QC000_PROC_REG_START_END_READS****");
    }
    else {
      perform_QE000_PROC_REG_ALL_READS();
      logger
          .info("$$**** IN    perform_QA000_PROC_REG after performing perform_QE000_PROC_REG_ALL_READS***");
    }
    if (estSwOfWWork.isSwYes()) {
      YesNoStringField estSwOfBblst = getBBLST().refEstSw();
      estSwOfBblst.setSwYes();
    }
    logger.info("$$**** IN END   perform_QA000_PROC_REG***");

  }

/**
 * Resolves the start read, then the end read, for the current register, and appends one row to the
 * bill segment read collection. Every not-found or rejected reading ends in logAndThrowError, so
 * no row is added for that register.
 */
protected void perform_QC000_PROC_REG_START_END_READS() {
	logger.info("$$**** IN START   perform_QC000_PROC_REG_START_END_READS***");
    RecordCICMCRRNFragment.InputWrk mcrrnInputWrk;
    mcrrnInputWrk = this.getMCRRN().refInputWrk();
    SBsread1.SBsread1InData ll_SBsread1InData = this.getSBsread1().refSBsread1InData();
    SBsread1.SBsread1OutData ll_SBsread1OutData = this.getSBsread1().refSBsread1OutData();
    SMcfgreg.SMcfgregOutData ll_SMcfgregOutData = this.getSMcfgreg().refSMcfgregOutData();
    SRegread.SRegreadInData ll_SRegreadInData = this.getSRegread().refSRegreadInData();
    SRegread.SRegreadOutData ll_SRegreadOutData = this.getSRegread().refSRegreadOutData();
    WWork.BsLatestRd bsLatestRd = this.getWWork().refBsLatestRd();
    
    NumberField ll_reg_reading_of_SRegreadOutData = ll_SRegreadOutData.refRegReading();
    NumberField ll_reg_start_reading_of_wWork = this.getWWork().refRegStartReading();
    StringField ll_bseg_id_of_bsLatestRd = bsLatestRd.refBsegId();
    StringField ll_mr_id_of_sREgReadInData = ll_SRegreadInData.refMrId();
    StringField ll_mtr_cfg_start_mr_id_of_wWork = this.getWWork().refMtrCfgStartMrId();
    StringField ll_reg_id_of_sMcfgreg = ll_SMcfgregOutData.refRegId();
    StringField ll_reg_id_of_SRegreadInData = ll_SRegreadInData.refRegId();
    StringField ll_reg_read_id_of_SRegreadOutData = ll_SRegreadOutData.refRegReadId();
    StringField ll_reg_start_read_dd_of_wWork = this.getWWork().refRegStartReadDttm();
    StringField ll_reg_start_read_dt_of_wWork = this.getWWork().refRegStartReadId();
    WWork.StartReadFromFlgStringField ll_star_read_from_flg_of_wWork = this.getWWork().refStartReadFromFlg();
    RecordCICZSCDIFragment.SqlRtncdNumberField ll_sql_rtncd_of_SqlInfo = this.getZSQLN().refSqlInfo().refSqlRtncd();
    
    // The start read comes from the latest bill segment's own read only when the start-from-SP
    // flag is set and a latest segment exists. Otherwise the register read on the meter
    // configuration's start meter read is used.
    if ( ll_star_read_from_flg_of_wWork.isStartReadFromSp() && 
      !ll_bseg_id_of_bsLatestRd.isSpaces() ) {
      
      ll_SBsread1InData.refMrId().setValue(ll_mtr_cfg_start_mr_id_of_wWork);
      ll_SBsread1InData.refRegId().setValue(ll_reg_id_of_sMcfgreg);
      ll_SBsread1InData.refBsegId().setValue(ll_bseg_id_of_bsLatestRd);
      ll_SBsread1InData.refSpId().setValue(
        bsLatestRd.refSpId());
      this.perform_QC050_GET_BSEG_READ1();
      
      logger.info("$$**** IN    perform_QC000_PROC_REG_START_END_READS after perform_QC050_GET_BSEG_READ1***");
      
      ll_reg_start_read_dt_of_wWork.setValue(
    		  ll_SBsread1OutData.refRegReadId());      
      ll_reg_start_read_dd_of_wWork.setValue(
    		ll_SBsread1OutData.refReadDttm());
      ll_reg_start_reading_of_wWork.setValue(
    		ll_SBsread1OutData.refRegReading());
      
    } else {      
      ll_mr_id_of_sREgReadInData.setValue(
        ll_mtr_cfg_start_mr_id_of_wWork);
      ll_reg_id_of_SRegreadInData.setValue(ll_reg_id_of_sMcfgreg);
      this.perform_QC100_GET_REG_READ();
      
      logger.info("$$**** IN    perform_QC000_PROC_REG_START_END_READS after perform_QC100_GET_REG_READ***");
      // The return code is checked right after QC100, before anything else can overwrite the SQL
      // info.
      if ( ll_sql_rtncd_of_SqlInfo.isRtncdOk() ) {
        // A negative reading is accepted only when the register is both consumptive-subtractive
        // and additive. Any other combination stops the run with the register read id.
        if ( ll_reg_reading_of_SRegreadOutData.lessThan(0L) ) {
          FieldCICMCSF8 cICMC_consum_sub_flg_of_SMcfgregOutData = ll_SMcfgregOutData.refConsumSubFlg();
          FieldCICMHTU8 cICMH_how_to_use_flg_of_SMcfgregOutData = ll_SMcfgregOutData.refHowToUseFlg();
          if ( !cICMC_consum_sub_flg_of_SMcfgregOutData.isConsumSubConsumptive() ||
        	!cICMH_how_to_use_flg_of_SMcfgregOutData.isHowToUseAdditive() ) {
            this.getSubSystemMessageNumber().setCommFldLessZero();
            logAndThrowError(new ProgramMessageParameter[] {new FieldMessageParameter(ll_reg_read_id_of_SRegreadOutData)});
          }
        }
        ll_reg_start_read_dt_of_wWork.setValue(ll_reg_read_id_of_SRegreadOutData);
        // The start date-time is taken from the meter configuration's start read, not from the
        // register read that was just fetched.
        ll_reg_start_read_dd_of_wWork.setValue(this.getWWork().refMtrCfgStartReadDttm());
        ll_reg_start_reading_of_wWork.setValue(ll_reg_reading_of_SRegreadOutData);
      } else {        
        this.getSubSystemMessageNumber().setBsr1RegReadNotFound();
        logAndThrowError(new ProgramMessageParameter[] {new ProgramMessageParameter(ll_mtr_cfg_start_mr_id_of_wWork),new ProgramMessageParameter(ll_reg_id_of_sMcfgreg)});
      }
    }
    // The end read is always looked up by register read, whichever source the start read came
    // from.
    StringField ll_mtr_cfg_end_mr_id_of_wWork = this.getWWork().refMtrCfgEndMrId();
    ll_mr_id_of_sREgReadInData.setValue(
      ll_mtr_cfg_end_mr_id_of_wWork);
    
    ll_reg_id_of_SRegreadInData.setValue(ll_reg_id_of_sMcfgreg);
    this.perform_QC100_GET_REG_READ();
    logger.info("$$**** IN    perform_QC000_PROC_REG_START_END_READS after perform_QC100_GET_REG_READ - >>>>Inner***");
    NumberField cICBS_reg_end_reading_of_WWork = this.getWWork().refRegEndReading();
    StringField cICBS_reg_end_read_dttm_of_WWork = this.getWWork().refRegEndReadDttm();
    StringField cICBS_reg_end_read_id_of_WWork = this.getWWork().refRegEndReadId();
    if ( ll_sql_rtncd_of_SqlInfo.isRtncdOk() ) {
      if ( ll_reg_reading_of_SRegreadOutData.lessThan(0L) ) {
    	FieldCICMCSF8 cICMC_consum_sub_flg_of_SMcfgregOutData = ll_SMcfgregOutData.refConsumSubFlg();
    	FieldCICMHTU8 cICMH_how_to_use_flg_of_SMcfgregOutData = ll_SMcfgregOutData.refHowToUseFlg();
        if ( !cICMC_consum_sub_flg_of_SMcfgregOutData.isConsumSubConsumptive() ||
        	!cICMH_how_to_use_flg_of_SMcfgregOutData.isHowToUseAdditive() ) {
          this.getSubSystemMessageNumber().setCommFldLessZero();
          logAndThrowError(new ProgramMessageParameter[] {new FieldMessageParameter(ll_reg_read_id_of_SRegreadOutData)});
        }
      }
      cICBS_reg_end_read_id_of_WWork.setValue(ll_reg_read_id_of_SRegreadOutData);
      cICBS_reg_end_read_dttm_of_WWork.setValue(
    		  this.getWWork().refMtrCfgEndReadDttm());
      cICBS_reg_end_reading_of_WWork.setValue(ll_reg_reading_of_SRegreadOutData);
      // Estimation is only judged when start and end are different meter reads. A single read
      // gives zero quantity further down.
      if ( !ll_mtr_cfg_start_mr_id_of_wWork.equalTo(
    		  ll_mtr_cfg_end_mr_id_of_wWork) ) {
        Bool meterReadRemarkRDF_found = Bool.FALSE;
        
        // An RDF remark on the meter read held in SMtrStat exempts a system-estimated end read
        // from setting the estimate switch. With no such meter read id, no exemption applies.
        if ( !this.getSMtrStat().refSMtrStatOutData().refMRId().isSpaces() ) {
          MeterRead meterRead = new MeterRead_Id(this.getSMtrStat().refSMtrStatOutData().refMRId().getRightTrimmedStringValue()).getEntity();
          for ( Iterator iterator = meterRead.getRemarks().iterator(); iterator.hasNext(); ) {
            MeterReadRemark meterReadRemark = (MeterReadRemark) iterator.next();
            if ( meterReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim().equals("RDF") ) {
              meterReadRemarkRDF_found = Bool.TRUE;
              break;
            }
          }
        }        
        FieldCICMRTF8 cICMR_read_type_flg_of_SRegreadOutData = ll_SRegreadOutData.refReadTypeFlg();
        if ( cICMR_read_type_flg_of_SRegreadOutData.isReadTypeSysEstimate() &&
          meterReadRemarkRDF_found.isFalse() ) {
          YesNoStringField ll_est_sw_of_WWork = this.getWWork().refEstSw();
          ll_est_sw_of_WWork.setSwYes();
        }
      }
      
    } else {
      this.getSubSystemMessageNumber().setBsr1RegReadNotFound();
      logAndThrowError(new ProgramMessageParameter[] {new ProgramMessageParameter(ll_mtr_cfg_start_mr_id_of_wWork),new ProgramMessageParameter(ll_reg_id_of_sMcfgreg)});
    }    
    // The collection limit is checked before the count is incremented and the new element is used.
    this.perform_QZ000_CHECK_READ_COLL_LIMIT();
    logger.info("$$**** IN    perform_QC000_PROC_REG_START_END_READS after perform_QZ000_CHECK_READ_COLL_LIMIT***");
    NumberField cICBS_bill_segment_read_cnt_of_BsRdDcl = this.getBSRDC().refBillSegmentReadCnt();
    // The count is incremented first, so it is both the 1-based index of the new element and its
    // sequence number. For example, with 2 rows already present this row becomes element 3 with
    // seqno 3.
    cICBS_bill_segment_read_cnt_of_BsRdDcl.increment();
    ArrayField<RecordCICBSRDCFragment.BillSegmentRead> cICBS_bill_segment_read_of_BsRdDcl = this.getBSRDC().refBillSegmentRead();
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).initialize();
    
    SSasp.SSaspOutData ll_SSaspOutData = this.getSSasp().refSSaspOutData();
    StringField ll_sp_id_of_sSasp = ll_SSaspOutData.refSpId();
    
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refSpId().setValue(ll_sp_id_of_sSasp);
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refSeqno().setValue(cICBS_bill_segment_read_cnt_of_BsRdDcl);
    
    
    NumberField ll_install_const_of_sSpmhist = this.getSSpmhist().refSSpmhistOutData().refInstallConst();
    NumberField ll_reg_const_of_sMcfgreg = ll_SMcfgregOutData.refRegConst();
    // The register constant is only written when the install constant is nonzero, and then as
    // install constant × register constant, rounded. For example, 2 × 1.5 gives 3. With a zero
    // install constant the field keeps its initialized value.
    if ( !ll_install_const_of_sSpmhist.equalTo(
        0L) ) {
      cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refRegConst().setValueRounded(ll_install_const_of_sSpmhist.multiply(
          ll_reg_const_of_sMcfgreg));
    }
    
    StringField usageFlg  = ll_SSaspOutData.refUsageFlg();
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refUsageFlg().setValue(usageFlg);
    
    NumberField needUse_pct = ll_SSaspOutData.refUsePct();
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refUsePct().setValue(needUse_pct);

    FieldCICMHTU8 how_to_use_flg = ll_SMcfgregOutData.refHowToUseFlg();
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refHowToUseFlg().setValue(how_to_use_flg);
    
    YesNoStringField msr_peak_qty_sw = ll_SMcfgregOutData.refMsrPeakQtySw();
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refMsrPeakQtySw().setValue(msr_peak_qty_sw);
    
    StringField uom_cd = ll_SMcfgregOutData.refUomCd();
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refUomCd().setValue(uom_cd);
    
    StringField tou_cd = ll_SMcfgregOutData.refTouCd();
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refTouCd().setValue(tou_cd);
    
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refStartRegReadId().setValue(ll_reg_start_read_dt_of_wWork);
    
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refStartReadDttm().setValue(ll_reg_start_read_dd_of_wWork);
    
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refStartRegReading().setValue(ll_reg_start_reading_of_wWork);
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refEndRegReadId().setValue(cICBS_reg_end_read_id_of_WWork);
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refEndReadDttm().setValue(cICBS_reg_end_read_dttm_of_WWork);
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refEndRegReading().setValue(cICBS_reg_end_reading_of_WWork);
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refFinalUomCd().setValue(uom_cd);
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refFinalTouCd().setValue(tou_cd);
    // When start and end are the same meter read, the measured quantity is zero and XA100 and the
    // threshold check are skipped.
    if ( ll_mtr_cfg_start_mr_id_of_wWork.equalTo(
    		  ll_mtr_cfg_end_mr_id_of_wWork) ) {
      
      cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refMsrQty().setToZero();
    } else {
      
      // These MCRRN inputs must all be filled before XA100 runs. Its threshold result is read
      // after the feature-configuration check below.
      NumberField s_start_reading_of_McrrnInputWrk = mcrrnInputWrk.refStartReading();
      s_start_reading_of_McrrnInputWrk.setValue(ll_reg_start_reading_of_wWork);
      NumberField s_end_reading_of_McrrnInputWrk = mcrrnInputWrk.refEndReading();
      s_end_reading_of_McrrnInputWrk.setValue(cICBS_reg_end_reading_of_WWork);
      FieldCICMCSF8 cICMC_consum_sub_flg_of_McrrnInputWrk = mcrrnInputWrk.refConsumSubFlg();
      FieldCICMCSF8 cICMC_consum_sub_flg_of_SMcfgregOutData = ll_SMcfgregOutData.refConsumSubFlg();
      cICMC_consum_sub_flg_of_McrrnInputWrk.setValue(
          cICMC_consum_sub_flg_of_SMcfgregOutData);
      NumberField nbr_of_dgts_lft_of_McrrnInputWrk = mcrrnInputWrk.refNbrOfDgtsLft();
      NumberField nbr_of_dgts_lft_of_sMcfgreg = ll_SMcfgregOutData.refNbrOfDgtsLft();
      nbr_of_dgts_lft_of_McrrnInputWrk.setValue(
          nbr_of_dgts_lft_of_sMcfgreg);
      NumberField reg_const_of_McrrnInputWrk = mcrrnInputWrk.refRegConst();
      reg_const_of_McrrnInputWrk.setValue(ll_reg_const_of_sMcfgreg);
      StringField s_reg_id_of_McrrnInputWrk = mcrrnInputWrk.refRegId();
      s_reg_id_of_McrrnInputWrk.setValue(ll_reg_id_of_sMcfgreg);
      NumberField install_const_of_McrrnInputWrk = mcrrnInputWrk.refInstallConst();
      install_const_of_McrrnInputWrk.setValue(
          ll_install_const_of_sSpmhist);
      NumberField use_pct_of_McrrnInputWrk = mcrrnInputWrk.refUsePct();
      use_pct_of_McrrnInputWrk.setValue(needUse_pct);
      NumberField cICMC_rollovr_thrsh_fact_of_McrrnInOutWrk = this.getMCRRN().refInputOutputWrk().refRollovrThrshFact();
      NumberField rollovr_thrsh_fact_of_sInstall = this.getSInstall().refSInstallOutData().refRollovrThrshFact();
      cICMC_rollovr_thrsh_fact_of_McrrnInOutWrk.setValue(
          rollovr_thrsh_fact_of_sInstall);
      StringField s_read_dttm_of_McrrnInputWrk = mcrrnInputWrk.refReadDttm();
      // The read date-time passed in is the start read's date-time.
      s_read_dttm_of_McrrnInputWrk.setValue(ll_reg_start_read_dd_of_wWork);
      
      // set when the threshold check applies to this register
        Bool isStartPerformCalRegRead = Bool.FALSE;
      
      this.perform_XA100_CAL_REG_READ_QTYS();
      
      // TFCON is reset here so that options left from an earlier register cannot leak into this
      // check.
      this.getTFCON().initialize();
		this.getTFCON().refInputWrk().refWfmName().setValue(this.getBBSR1().refInputWrk().refSupCatCdFeatName());
		this.getTFCON().refInputWrk().refExtSysTypFlg().setValue(this.getBBSR1().refInputWrk().refSupCatCdFeatType());
			
		MeterRead mr = new MeterRead_Id(ll_mtr_cfg_end_mr_id_of_wWork.getRightTrimmedStringValue())
					.getEntity();
		MeterConfiguration mrConfig = mr.getMeterConfiguration();
		SGetSACH.SGetSACHInData getSACHInData = this.getSGetSACH().refSGetSACHInData();
		getSACHInData.initialize();
		getSACHInData.refSAId().setValue(this.getBBLST().refSaId());
		getSACHInData.refCharTypeCd().setValue(this.getBBSR1().refInputWrk().refSaCharSupTypeCd());
		// The SA characteristic is looked up as of the date part of the estimate date-time.
		getSACHInData.refEffDate().setValue(this.getWWork().refEstDttm().refDtPart());
		
		this.perform_XQ310_GET_SA_CHAR();
		
		SGetSACH.SGetSACHOutData getSACHOutData  = this.getSGetSACH().refSGetSACHOutData();
		
		// The supply-type restriction applies only when the SA has a characteristic value, the
		// register has no TOU code, and the meter configuration type is CM_GEN_MTRCF. In every
		// other case the threshold check always applies.
		if(!getSACHOutData.refSrchCharVal().rawIsSpaces() && ll_SMcfgregOutData.refTouCd().isSpaces() 
				&& mrConfig != null && mrConfig.getMeterConfigurationType() != null && 
				mrConfig.getMeterConfigurationType().getId().getTrimmedValue().equals("CM_GEN_MTRCF")){
			
			this.getTFCON().refInputWrk().refInputOptType().setValue(getSACHOutData.refSrchCharVal());
			this.perform_XC010_FEATURE_CONFIG_RTN();
			
			RecordCICTFCONFragment.InputOutputWrk lvTFCONInputOutputWrk = this.getTFCON().refInputOutputWrk();
			ArrayField<RecordCICTFCONFragment.InputOutputWrk.FcOptColl> lvFcOptCollArray;
			lvFcOptCollArray = lvTFCONInputOutputWrk.refFcOptColl();
			// Only the first feature option is compared with the register's unit of measure. A
			// match makes the threshold check apply, and no match skips it.
			if(lvFcOptCollArray.get(1).refFcOptDataFcon().refWfmOptVal().equalTo(ll_SMcfgregOutData.refUomCd())){
				logger.info("Before perform_XA100_CAL_REG_READ_QTYS :: Only Supply Type Check Allow  UOM "+ll_SMcfgregOutData.refUomCd().getRightTrimmedStringValue());
				isStartPerformCalRegRead = Bool.TRUE;
			}
		}
		else{
			logger.info(" Before perform_XA100_CAL_REG_READ_QTYS :: TOD Check Allow  UOM "+ll_SMcfgregOutData.refUomCd().getRightTrimmedStringValue());
			isStartPerformCalRegRead = Bool.TRUE;
		}
		
      //ChecK for Read beyond threshold..

	      RecordCICMCRRNFragment.OutputWrk mcrrnOutputWrk;
	      mcrrnOutputWrk = this.getMCRRN().refOutputWrk();
	      YesNoStringField differenceExceedThrSw1 = mcrrnOutputWrk.refDiffExceedsThrshSw();
	      // A breach is acted on only when the register is not a check-only register and the check
	      // applies to it.
	      if (differenceExceedThrSw1.isSwYes() && !how_to_use_flg.isHowToUseCheck() && isStartPerformCalRegRead.isTrue() )
	        {
	    	  WWrk.BillGenFlgStringField billGenFlg;
	    	  billGenFlg = getWWrk().refBillGenFlg();
	          YesNoStringField chars_detect_autox_er_sw = this.getBBSR1().refInputWrk().refDetectAutoxErSw();
	          // A breach becomes an auto exception request only when detection is switched on and
	          // the bill generation flag is BLCY. Otherwise the whole register fails.
	          if (chars_detect_autox_er_sw.isSwYes() && billGenFlg.isUseBillCyc() )
	            {
	              YesNoStringField autox_er_req_sw = this.getBBSR1().refOutputWrk().refAutoxErReqSw();
	              autox_er_req_sw.setSwYes();
	            }
	          else
	            {
	              this.getSubSystemMessageNumber().setBsr1ReadExceedsThrsh();
	              logAndThrowError(new ProgramMessageParameter[] {new ProgramMessageParameter(ll_reg_id_of_sMcfgreg)});
	            }
	        }
      NumberField diff_after_use_pct = mcrrnOutputWrk.refDiffAfterUsePct();
      // The measured quantity is the difference after the use percentage has been applied, as
      // returned by XA100.
      cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refMsrQty().setValue(diff_after_use_pct);
    }
    // The final register quantity always equals the measured quantity, including the zero set for
    // a single meter read.
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refFinalRegQty().setValue(cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refMsrQty());
    
    logger.info("$$**** IN  END  perform_QC000_PROC_REG_START_END_READS ***");
  }

  /**
   * Select the first bill segment read in SQL
   */
  protected void perform_QC050_GET_BSEG_READ1() {
    logger.info("$$**** IN   START perform_QC050_GET_BSEG_READ1***");

    // The out data is initialized before the select, so when no row is found (end return code,
    // which is accepted) the fields hold initialized values, not those of an earlier row.
    SBsread1.SBsread1OutData sBsread1OutData = getSBsread1().refSBsread1OutData();
    sBsread1OutData.initialize();
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    sqlAction.setActionSelect();
    StringField sqlNameOfSBsread1 = getSBsread1().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    sqlNameOfZsqln.setValue(sqlNameOfSBsread1);
    perform_ZS000_EXEC_SQL();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();

    if (sqlRtncd.isRtncdOk() || sqlRtncd.isRtncdEnd()) { // continue
    } else {
      StringField errSection = getZSQLN().refMsgInfo().refErrSection();
      errSection.setValue("QC050 SELECT");
      perform_ZZ000_SQL_ERROR();
    }
    logger.info("$$**** IN   END perform_QC050_GET_BSEG_READ1***");
  }
  
  /**
   * Select the register read in SQL
   */
  protected void perform_QC100_GET_REG_READ() {
    logger.info("$$**** IN   START perform_QC100_GET_REG_READ***");

    // The out data is cleared first so that a no-row result (accepted below) leaves no values from
    // an earlier register read.
    SRegread.SRegreadOutData sRegreadOutData = getSRegread().refSRegreadOutData();
    sRegreadOutData.initialize();
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    sqlAction.setActionSelect();
    StringField sqlNameOfSRegread = getSRegread().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    sqlNameOfZsqln.setValue(sqlNameOfSRegread);
    perform_ZS000_EXEC_SQL();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();

    if (sqlRtncd.isRtncdOk() || sqlRtncd.isRtncdEnd()) { // continue
    } else {
      StringField errSection = getZSQLN().refMsgInfo().refErrSection();
      errSection.setValue("QC100 SELECT");
      perform_ZZ000_SQL_ERROR();
    }
    logger.info("$$**** IN   END perform_QC100_GET_REG_READ***");
  }

  /**
   * Process all the meter configuration register reads record for one register read
   */
  protected void perform_QE000_PROC_REG_ALL_READS() {
    logger.info("$$**** IN   START perform_QE000_PROC_REG_ALL_READS***");

    // Walks every read of one register in the meter configuration window. The first read is only
    // the starting point, and each later read makes one bill segment read spanning from the
    // previous read to itself.
    NumberField regReadCnt = getWWork().refRegReadCnt();
    regReadCnt.setValue(0L);
    WFlags.SMcfgrrStatusFlgStringField sMcfgrrStatusFlg = getWFlags().refSMcfgrrStatusFlg();
    // The cursor must start in the init state so the first QE100 call opens it. A state left at
    // no-more from an earlier register would skip the loop.
    sMcfgrrStatusFlg.setSMcfgrrInit();
    SMcfgrr.SMcfgrrInData sMcfgrrInData = getSMcfgrr().refSMcfgrrInData();
    StringField mtrConfigIdOfSMcfgrr = sMcfgrrInData.refMtrConfigId();
    StringField mtrConfigIdOfSSpmhist = getSSpmhist().refSSpmhistOutData().refMtrConfigId();
    // All cursor inputs must be set before the first QE100 call, because that call opens the
    // cursor with them.
    mtrConfigIdOfSMcfgrr.setValue(mtrConfigIdOfSSpmhist);
    StringField mtrCfgStartReadDttmOfSMcfgrr = sMcfgrrInData.refMtrCfgStartReadDttm();
    StringField mtrCfgStartReadDttmOfWWork = getWWork().refMtrCfgStartReadDttm();
    mtrCfgStartReadDttmOfSMcfgrr.setValue(mtrCfgStartReadDttmOfWWork);
    SMcfgreg.SMcfgregOutData sMcfgregOutData = getSMcfgreg().refSMcfgregOutData();
    StringField mtrCfgEndReadDttmOfSMcfgrr = sMcfgrrInData.refMtrCfgEndReadDttm();
    StringField mtrCfgEndReadDttmOfWWork = getWWork().refMtrCfgEndReadDttm();
    mtrCfgEndReadDttmOfSMcfgrr.setValue(mtrCfgEndReadDttmOfWWork);
    StringField regIdOfSMcfgreg = sMcfgregOutData.refRegId();
    StringField regIdOfSMcfgrr = sMcfgrrInData.refRegId();
    regIdOfSMcfgrr.setValue(regIdOfSMcfgreg);

    perform_QE100_GET_MTR_CFG_REG_READS();
    logger.info(
        "$$**** IN   START perform_QE000_PROC_REG_ALL_READS after perform_QE100_GET_MTR_CFG_REG_READS ***");
    while (!sMcfgrrStatusFlg.isSMcfgrrNoMore()) {
      SMcfgrr.SMcfgrrOutData sMcfgrrOutData = getSMcfgrr().refSMcfgrrOutData();
      NumberField regReading = sMcfgrrOutData.refRegReading();
      StringField regReadIdOfSMcfgrr = sMcfgrrOutData.refRegReadId();
      // A negative reading is accepted only for a consumptive register whose how-to-use is
      // additive. Any other negative reading stops with an error naming the read id.
      if (regReading.lessThan(0L)) {
        FieldCICMCSF8 consumSubFlg = sMcfgregOutData.refConsumSubFlg();
        FieldCICMHTU8 howToUseFlg = sMcfgregOutData.refHowToUseFlg();
        if (consumSubFlg.isConsumSubConsumptive() && howToUseFlg.isHowToUseAdditive()) {
          // continue
        } else {
          getSubSystemMessageNumber().setCommFldLessZero();
          logAndThrowError(new ProgramMessageParameter[] {
              new FieldMessageParameter(regReadIdOfSMcfgrr)});
        }
      }
      // The count rises only after the sign check, so a rejected read is never counted.
      regReadCnt.increment();

      StringField prevRegReadDttm = getWWork().refPrevRegReadDttm();
      StringField prevRegReadId = getWWork().refPrevRegReadId();
      StringField readDttmOfSMcfgrr = sMcfgrrOutData.refReadDttm();
      if (regReadCnt.equalTo(1L)) {
        WWork.BsLatestRd bsLatestRd = getWWork().refBsLatestRd();
        StringField bsegIdOfWWork = bsLatestRd.refBsegId();
        WWork.StartReadFromFlgStringField startReadFromFlg =
            getWWork().refStartReadFromFlg();
        // When the start read comes from the service point and a latest bill segment is known, the
        // starting point is taken from that segment's read. The id is still the cursor's read id,
        // but the date and reading come from SBsread2, and they stay initialized if that select
        // finds no row.
        if (startReadFromFlg.isStartReadFromSp() && !bsegIdOfWWork.isSpaces()) {
          SBsread2.SBsread2InData sBsread2InData = getSBsread2().refSBsread2InData();
          StringField bsegIdOfSBsread2 = sBsread2InData.refBsegId();
          bsegIdOfSBsread2.setValue(bsegIdOfWWork);
          StringField spIdOfSBsread2 = sBsread2InData.refSpId();
          StringField spIdOfWWork = bsLatestRd.refSpId();
          spIdOfSBsread2.setValue(spIdOfWWork);
          StringField regReadIdOfSBsread2 = sBsread2InData.refRegReadId();
          regReadIdOfSBsread2.setValue(regReadIdOfSMcfgrr);
          perform_QE150_GET_BSEG_READ2();
          prevRegReadId.setValue(regReadIdOfSBsread2);
          StringField readDttmOfSBsread2 =
              getSBsread2().refSBsread2OutData().refReadDttm();
          prevRegReadDttm.setValue(readDttmOfSBsread2);
          // The previous reading is kept as an absolute value, so a negative first reading becomes
          // positive as the start of the next span.
          getWWork().refPrevRegReading().setValue(
              getSBsread2().refSBsread2OutData().refRegReading().abs());
        } else {
          prevRegReadId.setValue(regReadIdOfSMcfgrr);
          prevRegReadDttm.setValue(readDttmOfSMcfgrr);
          getWWork().refPrevRegReading().setValue(
              getSMcfgrr().refSMcfgrrOutData().refRegReading().abs());
        }
      } else {
        perform_QE200_PROC_ONE_REG_READ();
        FieldCICMRTF8 readTypeFlg = sMcfgrrOutData.refReadTypeFlg();
        // Only reads after the first can set the estimate switch, so a system-estimated starting
        // read alone does not mark the result as estimated.
        if (readTypeFlg.isReadTypeSysEstimate()) {
          YesNoStringField estSw = getWWork().refEstSw();
          estSw.setSwYes();
        }
        prevRegReadId.setValue(regReadIdOfSMcfgrr);
        prevRegReadDttm.setValue(readDttmOfSMcfgrr);
        getWWork().refPrevRegReading().setValue(
            getSMcfgrr().refSMcfgrrOutData().refRegReading().abs());
      }
      perform_QE100_GET_MTR_CFG_REG_READS();
    }
    // At least two reads, a start and an end, are needed to make any bill segment read. An empty
    // cursor gives a count of 0 and fails here.
    if (regReadCnt.lessThan(2L)) {
      getSubSystemMessageNumber().setBsr1RegReadsTooFew();
      logAndThrowError(new ProgramMessageParameter[] {
          new ProgramMessageParameter(regIdOfSMcfgreg),
          new ProgramMessageParameter(regReadCnt)});
    }
    logger.info("$$**** IN   END perform_QE000_PROC_REG_ALL_READS  ***");
  }

  /**
   * Open, fetch from and close the meter configuration register reads cursor
   */
  protected void perform_QE100_GET_MTR_CFG_REG_READS() {
    // Every call moves the cursor along a fixed path: init leads to open and then more, more leads
    // to a fetch, and end of data leads to no-more and an immediate close. The caller therefore
    // sees no-more only after the cursor is already closed.
    logger.info("$$**** IN   START perform_QE100_GET_MTR_CFG_REG_READS  ***");
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    StringField errSection = getZSQLN().refMsgInfo().refErrSection();
    StringField sqlNameOfSMcfgrr = getSMcfgrr().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    WFlags.SMcfgrrStatusFlgStringField sMcfgrrStatusFlg = getWFlags().refSMcfgrrStatusFlg();

    if (sMcfgrrStatusFlg.isSMcfgrrInit()) {
      sqlAction.setActionOpen();
      sqlNameOfZsqln.setValue(sqlNameOfSMcfgrr);
      perform_ZS000_EXEC_SQL();
      if (sqlRtncd.isRtncdOk()) {
        sMcfgrrStatusFlg.setSMcfgrrMore();
      } else {
        errSection.setValue("QE100 OPEN");
        perform_ZZ000_SQL_ERROR();
      }
    }

    if (sMcfgrrStatusFlg.isSMcfgrrMore()) {
      SMcfgrr.SMcfgrrOutData sMcfgrrOutData = getSMcfgrr().refSMcfgrrOutData();
      // The out data is cleared before each fetch so that an end-of-data result leaves no fields
      // from the last row.
      sMcfgrrOutData.initialize();
      sqlAction.setActionFetch();
      sqlNameOfZsqln.setValue(sqlNameOfSMcfgrr);
      perform_ZS000_EXEC_SQL();
      if (sqlRtncd.isRtncdOk()) {
        // continue
      } else if (sqlRtncd.isRtncdEnd()) {
        sMcfgrrStatusFlg.setSMcfgrrNoMore();
      } else {
        errSection.setValue("QE100 FETCH");
        perform_ZZ000_SQL_ERROR();
      }
    }

    if (sMcfgrrStatusFlg.isSMcfgrrNoMore()) {
      sqlAction.setActionClose();
      sqlNameOfZsqln.setValue(sqlNameOfSMcfgrr);
      perform_ZS000_EXEC_SQL();
      if (sqlRtncd.isRtncdOk()) {
        // continue
      } else {
        errSection.setValue("QE100 CLOSE");
        perform_ZZ000_SQL_ERROR();
      }
    }
    logger.info("$$**** IN   END perform_QE100_GET_MTR_CFG_REG_READS  ***");
  }

  /**
   * read 2nd bill segment register read in SQL
   */
  protected void perform_QE150_GET_BSEG_READ2() {
    // The out data is cleared before the select so a no-row result, which is accepted, gives
    // initialized values.
    SBsread2.SBsread2OutData sBsread2OutData = getSBsread2().refSBsread2OutData();
    sBsread2OutData.initialize();
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    sqlAction.setActionSelect();
    StringField sqlNameOfSBsread2 = getSBsread2().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    sqlNameOfZsqln.setValue(sqlNameOfSBsread2);
    perform_ZS000_EXEC_SQL();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();

    if (sqlRtncd.isRtncdOk() || sqlRtncd.isRtncdEnd()) { // continue
    } else {
      StringField errSection = getZSQLN().refMsgInfo().refErrSection();
      errSection.setValue("QE150 SELECT");
      perform_ZZ000_SQL_ERROR();
    }
  }

  /**
   * process one meter configuration register read record for the reg read
   */
  protected void perform_QE200_PROC_ONE_REG_READ() {
    logger.info(" In START perform_QE200_PROC_ONE_REG_READ ");
    RecordCICMCRRNFragment.InputWrk inputWrk = getMCRRN().refInputWrk();
    NumberField prevRegReading = getWWork().refPrevRegReading();
    NumberField startReading = inputWrk.refStartReading();
    // The start reading is the stored absolute previous reading, but the end reading is the
    // current reading with its sign kept.
    startReading.setValue(prevRegReading);
    SMcfgrr.SMcfgrrOutData sMcfgrrOutData = getSMcfgrr().refSMcfgrrOutData();
    NumberField endReading = inputWrk.refEndReading();
    NumberField regReading = sMcfgrrOutData.refRegReading();
    endReading.setValue(regReading);
    SMcfgreg.SMcfgregOutData sMcfgregOutData = getSMcfgreg().refSMcfgregOutData();
    FieldCICMCSF8 consumSubFlgOfMcrrn = inputWrk.refConsumSubFlg();
    FieldCICMCSF8 consumSubFlgOfSMcfgreg = sMcfgregOutData.refConsumSubFlg();
    consumSubFlgOfMcrrn.setValue(consumSubFlgOfSMcfgreg);
    NumberField nbrOfDgtsLftOfMcrrn = inputWrk.refNbrOfDgtsLft();
    NumberField nbrOfDgtsLftOfSMcfgreg = sMcfgregOutData.refNbrOfDgtsLft();
    nbrOfDgtsLftOfMcrrn.setValue(nbrOfDgtsLftOfSMcfgreg);
    NumberField installConstOfMcrrn = inputWrk.refInstallConst();
    NumberField installConstOfSSpmhist = getSSpmhist().refSSpmhistOutData().refInstallConst();
    installConstOfMcrrn.setValue(installConstOfSSpmhist);
    NumberField regConstOfMcrrn = inputWrk.refRegConst();
    NumberField regConstOfSMcfgreg = sMcfgregOutData.refRegConst();
    regConstOfMcrrn.setValue(regConstOfSMcfgreg);
    SSasp.SSaspOutData sSaspOutData = getSSasp().refSSaspOutData();
    NumberField usePctOfMcrrn = inputWrk.refUsePct();
    NumberField usePctOfSSasp = sSaspOutData.refUsePct();
    usePctOfMcrrn.setValue(usePctOfSSasp);
    NumberField rollovrThrshFactOfMcrrn =
        getMCRRN().refInputOutputWrk().refRollovrThrshFact();
    NumberField rollovrThrshFactOfSInstall =
        getSInstall().refSInstallOutData().refRollovrThrshFact();
    rollovrThrshFactOfMcrrn.setValue(rollovrThrshFactOfSInstall);
    StringField readDttmOfMcrrn = inputWrk.refReadDttm();
    StringField readDttmOfSMcfgrr = sMcfgrrOutData.refReadDttm();
    readDttmOfMcrrn.setValue(readDttmOfSMcfgrr);
    
    perform_XA100_CAL_REG_READ_QTYS();
    logger.info(" In START perform_QE200_PROC_ONE_REG_READ  after perform_XA100_CAL_REG_READ_QTYS");
    RecordCICMCRRNFragment.OutputWrk outputWrk = getMCRRN().refOutputWrk();
    FieldCICMHTU8 howToUseFlg = sMcfgregOutData.refHowToUseFlg();
    YesNoStringField diffExceedsThrshSw = outputWrk.refDiffExceedsThrshSw();
    // Exceeding the rollover threshold is fatal unless the register's how-to-use flag is check.
    if (diffExceedsThrshSw.isSwYes() && !howToUseFlg.isHowToUseCheck()) {
      getSubSystemMessageNumber().setBsr1ReadExceedsThrsh();
      StringField regId = sMcfgregOutData.refRegId();
      logAndThrowError(new ProgramMessageParameter[] {
          new ProgramMessageParameter(regId)});
    }
    perform_QZ000_CHECK_READ_COLL_LIMIT();
    logger.info(" In START perform_QE200_PROC_ONE_REG_READ  after perform_QZ000_CHECK_READ_COLL_LIMIT");
    NumberField billSegmentReadCnt = getBSRDC().refBillSegmentReadCnt();
    // The count is raised before it is used as the index, so the new entry's position and its
    // sequence number are the same. For example, with 2 existing entries the new one is entry 3
    // with seqno 3.
    billSegmentReadCnt.increment();
    ArrayField<RecordCICBSRDCFragment.BillSegmentRead> billSegmentRead = getBSRDC().refBillSegmentRead();
    billSegmentRead.get(billSegmentReadCnt).initialize();
    StringField spId = sSaspOutData.refSpId();
    billSegmentRead.get(billSegmentReadCnt).refSpId().setValue(spId);
    billSegmentRead.get(billSegmentReadCnt).refSeqno().setValue(billSegmentReadCnt);
    // The combined constant is install constant × register constant, rounded to the field. For
    // example, 2 × 1.5 gives 3. When the install constant is 0, the entry keeps its initialized
    // value.
    if (!installConstOfSSpmhist.equalTo(0L)) {
      billSegmentRead.get(billSegmentReadCnt).refRegConst().setValueRounded(
          installConstOfSSpmhist.multiply(regConstOfSMcfgreg));
    }
    StringField usageFlg = sSaspOutData.refUsageFlg();
    billSegmentRead.get(billSegmentReadCnt).refUsageFlg().setValue(usageFlg);
    billSegmentRead.get(billSegmentReadCnt).refUsePct().setValue(usePctOfSSasp);
    billSegmentRead.get(billSegmentReadCnt).refHowToUseFlg().setValue(howToUseFlg);
    YesNoStringField msrPeakQtySw = sMcfgregOutData.refMsrPeakQtySw();
    billSegmentRead.get(billSegmentReadCnt).refMsrPeakQtySw().setValue(msrPeakQtySw);
    StringField uomCd = sMcfgregOutData.refUomCd();
    billSegmentRead.get(billSegmentReadCnt).refUomCd().setValue(uomCd);
    StringField touCd = sMcfgregOutData.refTouCd();
    billSegmentRead.get(billSegmentReadCnt).refTouCd().setValue(touCd);
    StringField prevRegReadId = getWWork().refPrevRegReadId();
    // The start values come from the previous read, which is either the cursor's previous row or
    // the bill segment read chosen for the first row.
    billSegmentRead.get(billSegmentReadCnt).refStartRegReadId().setValue(prevRegReadId);
    StringField prevRegReadDttm = getWWork().refPrevRegReadDttm();
    billSegmentRead.get(billSegmentReadCnt).refStartReadDttm().setValue(prevRegReadDttm);
    billSegmentRead.get(billSegmentReadCnt).refStartRegReading().setValue(prevRegReading);
    StringField regReadId = sMcfgrrOutData.refRegReadId();
    billSegmentRead.get(billSegmentReadCnt).refEndRegReadId().setValue(regReadId);
    billSegmentRead.get(billSegmentReadCnt).refEndReadDttm().setValue(readDttmOfSMcfgrr);
    billSegmentRead.get(billSegmentReadCnt).refEndRegReading().setValue(regReading);
    NumberField diffAfterUsePct = outputWrk.refDiffAfterUsePct();
    billSegmentRead.get(billSegmentReadCnt).refMsrQty().setValue(diffAfterUsePct);
    billSegmentRead.get(billSegmentReadCnt).refFinalUomCd().setValue(uomCd);
    billSegmentRead.get(billSegmentReadCnt).refFinalTouCd().setValue(touCd);
    // The final quantity, unit of measure and TOU code start equal to the measured ones.
    billSegmentRead.get(billSegmentReadCnt).refFinalRegQty().setValue(
        billSegmentRead.get(billSegmentReadCnt).refMsrQty());

    logger.info(new StringBuilder().append(" In END perform_QE200_PROC_ONE_REG_READ   billSegmentRead " ).append( billSegmentRead).toString())  ;
  }

  /**
   * Raises an error when the bill segment read count reaches the maximum.
   */
  protected void perform_QZ000_CHECK_READ_COLL_LIMIT() {
    logger.info(" In START perform_QZ000_CHECK_READ_COLL_LIMIT");
    NumberField billSegmentReadCnt = getBSRDC().refBillSegmentReadCnt();
    // The limit is inclusive. With a limit of N, a count of N already fails, so the count must
    // stay below the maximum before another read is added.
    if (!billSegmentReadCnt.lessThan(Constants.CI_CONST_BI_MAX_BSEG_READ_COLL)) {
      getSubSystemMessageNumber().setBsr1TooManyReads();
      logAndThrowError(new ProgramMessageParameter[]{new ProgramMessageParameter(Constants.CI_CONST_BI_MAX_BSEG_READ_COLL)});
    }
    logger.info(" In END perform_QZ000_CHECK_READ_COLL_LIMIT billSegmentReadCnt "
        + billSegmentReadCnt);
  }

  protected void perform_VA000_VALIDATE_READ_COLL() {
    YesNoStringField retainReadCollSw =
        getBBSR1().refInputWrk().refRetainReadCollSw();
    if (retainReadCollSw.isSwYes()) {
      return;
    }
  }

  protected void perform_XA100_CAL_REG_READ_QTYS() {
    logger.info("$$**** START perform_XA100_CAL_REG_READ_QTYS *****");
    ProgramCIPMCRRN.invoke(getStandardParameters(), getMCRRN());
    logger.info("$$**** END perform_XA100_CAL_REG_READ_QTYS getMCRRN() *****" + getMCRRN());
  }

  protected void perform_XA200_STORE_EST_MR() {
    logger.info("$$**** START perform_XA200_STORE_EST_MR *****");
    logger.info("In  perform_AA000_MAIN after performing perform_QA000_FINAL_PROC");
    ProgramCMPMMREA.invoke(getStandardParameters(), getMMREA());
    logger.info("$$**** END perform_XA200_STORE_EST_MR getMMREA() *****" + getMMREA());
  }

  protected void perform_XA300_INQUIRE_MR() {
    ProgramCIPMMRDI.invoke(getStandardParameters(), getMMRDI(), getMMRDT());
  }

  protected void perform_XA400_INQUIRE_SA() {
    ProgramCIPCSVAI.invoke(getStandardParameters(), getCSVAI());
  }

  protected void perform_XA500_RS_ROW_MAINT() {
    ProgramCIPRRTSR.invoke(getStandardParameters(), getRRTSR(), getRRTST());
  }

  protected void perform_XA600_INQUIRE_ACCT() {
    ProgramCIPCACCI.invoke(getStandardParameters(), getCACCI(), getCACCT());
  }

  protected void perform_XA700_INQUIRE_SA_TYPE() {
    ProgramCIPTSATI.invoke(getStandardParameters(), getTSATI());
  }

  protected void perform_XA800_FORMAT_DATE() {
    ProgramCIPZDTVN.invoke(getStandardParameters(), getZDTVN());
  }

  protected void perform_XB100_DATE_MANIPULATION() {
    ProgramCIPZDTWK.invoke(getStandardParameters(), getZDTWK());
  }

  protected void perform_XC000_CALL_CIPTFCON() {
    ProgramCIPTFCON.invoke(getStandardParameters(), getTFCON());
  }

  /**
   * Perform data access.
   */
  protected void perform_XQ200_GET_SBCSCNT() {
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    sqlAction.setActionSelect();
    StringField sqlNameOfSBcscnt = getSBcscnt().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    sqlNameOfZsqln.setValue(sqlNameOfSBcscnt);
    perform_ZS000_EXEC_SQL();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    // Any code other than OK, including end of data, is treated as an SQL error for this
    // single-row select.
    if (!sqlRtncd.isRtncdOk()) {
      StringField errSection =
          getZSQLN().refMsgInfo().refErrSection();
      // The section text identifies which step failed in the SQL error message.
      errSection.setValue("XQ200 SELECT");
      perform_ZZ000_SQL_ERROR();
    }
  }

  /**
   * Perform data access: opens, fetches from and closes the bill segment cursor
   * according to its status flag.
   */
  protected void perform_XQ210_GET_BSEGS() {
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    StringField errSection =
        getZSQLN().refMsgInfo().refErrSection();
    StringField sqlNameOfSBsegs = getSBsegs().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    WFlags.SBsegsStatusFlgStringField sBsegsStatusFlg =
        getWFlags().refSBsegsStatusFlg();
    // Each call moves the cursor through init, more and no-more. The checks are separate ifs, not
    // else-ifs, so the first call both opens the cursor and fetches the first row, and the fetch
    // that reaches the end also closes the cursor in the same call.
    if (sBsegsStatusFlg.isSBsegsInit()) {
      sqlAction.setActionOpen();
      sqlNameOfZsqln.setValue(sqlNameOfSBsegs);
      perform_ZS000_EXEC_SQL();
      if (sqlRtncd.isRtncdOk()) {
        sBsegsStatusFlg.setSBsegsMore();
      } else {
        errSection.setValue("XQ210 OPEN");
        perform_ZZ000_SQL_ERROR();
      }
    }
    // The name is set again before every action because the shared ZSQLN record may be reused by
    // other data access between calls.
    if (sBsegsStatusFlg.isSBsegsMore()) {
      SBsegs.SBsegsOutData sBsegsOutData = getSBsegs().refSBsegsOutData();
      sBsegsOutData.initialize(); // Make sure that fields are empty prior to a row fetch.
      sqlAction.setActionFetch();
      sqlNameOfZsqln.setValue(sqlNameOfSBsegs);
      perform_ZS000_EXEC_SQL();
      if (sqlRtncd.isRtncdOk()) {
        StringField endDt = sBsegsOutData.refEndDt();
        StringField startDt = sBsegsOutData.refStartDt();
        // A segment missing either date throws a severe error carrying the SA id of the cursor
        // input, not the date fields.
        if (startDt.isSpaces() || endDt.isSpaces()) {
          // A bill segment without start or end date stops the processing.
          getSubSystemMessageNumber().setBsr1BsegDatesMissing();
          StringField saId = getSBsegs().refSBsegsInData().refSaId();
          logAndThrowSevere(new ProgramMessageParameter[]{new ProgramMessageParameter(saId)});
        }
      } else if (sqlRtncd.isRtncdEnd()) {
        sBsegsStatusFlg.setSBsegsNoMore();
      } else {
        errSection.setValue("XQ210 FETCH");
        perform_ZZ000_SQL_ERROR();
      }
    }
    // Callers see the end of the bill segments by this flag being no-more after the call; the out
    // data was initialized before that fetch, so it holds no row.
    if (sBsegsStatusFlg.isSBsegsNoMore()) {
      sqlAction.setActionClose();
      sqlNameOfZsqln.setValue(sqlNameOfSBsegs);
      perform_ZS000_EXEC_SQL();
      if (!sqlRtncd.isRtncdOk()) {
        errSection.setValue("XQ210 CLOSE");
        perform_ZZ000_SQL_ERROR();
      }
    }
  }

  /**
   * Perform data access.
   */
  protected void perform_XQ220_GET_NRCNT() {
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    sqlAction.setActionSelect();
    StringField sqlNameOfSNrcnt = getSNrcnt().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    sqlNameOfZsqln.setValue(sqlNameOfSNrcnt);
    perform_ZS000_EXEC_SQL();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    // As in XQ200, a select that finds no row is handled as an SQL error, not as a zero count.
    if (!sqlRtncd.isRtncdOk()) {
      StringField errSection =
          getZSQLN().refMsgInfo().refErrSection();
      errSection.setValue("XQ220 SELECT");
      perform_ZZ000_SQL_ERROR();
    }
  }

  /**
   * Runs the statement named in ZSQLN. Setup picks the statement by name, DBSE runs it, and cursor
   * bookkeeping follows only while the return code is OK.
   */
  public void perform_ZS000_EXEC_SQL() {
    SubprogramCICZDBGS.invoke(this);
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    // The return code is reset before dispatch so a code left by an earlier call cannot suppress
    // the cursor bookkeeping below.
    sqlRtncd.setRtncdOk();
    StringField sqlNameOfSBcscnt = getSBcscnt().refSqlName();
    StringField sqlNameOfSBsegs = getSBsegs().refSqlName();
    StringField sqlNameOfSBsread1 = getSBsread1().refSqlName();
    StringField sqlNameOfSBsread2 = getSBsread2().refSqlName();
    StringField sqlNameOfSInstall = getSInstall().refSqlName();
    StringField sqlNameOfSLspmcfg = getSLspmcfg().refSqlName();
    StringField sqlNameOfSMcfgreg = getSMcfgreg().refSqlName();
    StringField sqlNameOfSMcfgrr = getSMcfgrr().refSqlName();
    StringField sqlNameOfSMrcycov = getSMrcycov().refSqlName();
    StringField sqlNameOfSNrcnt = getSNrcnt().refSqlName();
    StringField sqlNameOfSRegread = getSRegread().refSqlName();
    StringField sqlNameOfSSasp = getSSasp().refSqlName();
    StringField sqlNameOfSSchrd = getSSchrd().refSqlName();
    StringField sqlNameOfSSplatrd = getSSplatrd().refSqlName();
    StringField sqlNameOfSSpmchpr = getSSpmchpr().refSqlName();
    StringField sqlNameOfSSpmcrrd = getSSpmcrrd().refSqlName();
    StringField sqlNameOfSSpmhist = getSSpmhist().refSqlName();
    StringField sqlNameOfSSpmrsch = getSSpmrsch().refSqlName();
    StringField sqlNameOfSGetSACH = getSGetSACH().refSqlName();

    StringField sqlNameOfZsqln = sqlInfo.refSqlName();

    logger.info("In START perform_ZS000_EXEC_SQL sqlNameOfZsqln :: "
        + sqlNameOfZsqln);

    StringField sqlNameOfSMTRSTAT = getSMtrStat().refSqlName();
    StringField sqlNameOfSMTRHIST = getSMtrHist().refSqlName();
    StringField sqlNameOfSMTRREMV = getSMtrEMV().refSqlName();
    StringField sqlNameOfSPMHID = getSSpHID().refSqlName();
    StringField sqlNameSMTRSTA2 = getSMtrsta2().refSqlName();

    // Set up the statement matching the requested SQL name
    if (sqlNameOfZsqln.equalTo(sqlNameOfSInstall)) {
      perform_ZS400_SETUP_SQL_S_INSTALL();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSLspmcfg)) {
      perform_ZS410_SETUP_SQL_S_LSPMCFG();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMcfgreg)) {
      perform_ZS420_SETUP_SQL_S_MCFGREG();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMcfgrr)) {
      perform_ZS430_SETUP_SQL_S_MCFGRR();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSRegread)) {
      perform_ZS440_SETUP_SQL_S_REGREAD();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSasp)) {
      perform_ZS450_SETUP_SQL_S_SASP();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSplatrd)) {
      perform_ZS460_SETUP_SQL_S_SPLATRD();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSpmchpr)) {
      perform_ZS470_SETUP_SQL_S_SPMCHPR();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSpmcrrd)) {
      perform_ZS480_SETUP_SQL_S_SPMCRRD();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSpmhist)) {
      perform_ZS490_SETUP_SQL_S_SPMHIST();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSpmrsch)) {
      perform_ZS500_SETUP_SQL_S_SPMRSCH();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMrcycov)) {
      perform_ZS510_SETUP_SQL_S_MRCYCOV();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSBcscnt)) {
      perform_ZS520_SETUP_SQL_S_BCSCNT();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSBsegs)) {
      perform_ZS530_SETUP_SQL_S_BSEGS();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSNrcnt)) {
      perform_ZS540_SETUP_SQL_S_NRCNT();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSBsread1)) {
      perform_ZS550_SETUP_SQL_S_BSREAD1();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSBsread2)) {
      perform_ZS550_SETUP_SQL_S_BSREAD2();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSchrd)) {
      perform_ZS560_SETUP_SQL_S_SCHRD();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSGetSACH)) {
      perform_ZS610_SETUP_SQL_S_GETSACH();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMTRSTAT)) {
      perform_ZS570_SETUP_SQL_S_MTRSTAT();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMTRHIST)) {
      perform_ZS580_SETUP_SQL_S_MTRHIST();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMTRREMV)) {
      perform_ZS590_SETUP_SQL_S_MTRREMV();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSPMHID)) {
      perform_ZS600_SETUP_SQL_S_SPMHID();
    } else if (sqlNameOfZsqln.equalTo(sqlNameSMTRSTA2)) {
      perform_ZS575_SETUP_SQL_S_MTRSTA2();
    } else {
      // An unknown name runs no setup. DBSE is still invoked, and the flag set here makes the
      // check after it throw.
      getSubSystemMessageNumber().setCommSqlStmtInv();
    }
    // This runs even when the statement was flagged invalid. The error check therefore sits after
    // it, not before.
    SubprogramCICZDBSE.invoke(this);
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo
        .refSqlAction();
    // This catches both an unknown statement name and a setup that rejected the requested action,
    // such as a non-select on S_INSTALL.
    if (getSubSystemMessageNumber().isCommSqlStmtInv()
        || getSubSystemMessageNumber().isCommSqlActionInv()) {
      // The error carries the statement name and the action so the failing request can be
      // identified.
      logAndThrowError(new ProgramMessageParameter[] {
          new ProgramMessageParameter(sqlNameOfZsqln),
          new ProgramMessageParameter(sqlAction)});
    }
    SubprogramCICZSRCI.invoke(this);
    // The bookkeeping is skipped when the return code is not OK, so a failed open registers no
    // cursor and a failed close unregisters none.
    if (sqlRtncd.isRtncdOk()) {
      logger.info(
          "In START perform_ZS000_EXEC_SQL sqlRtncd.isRtncdOk() sqlNameOfZsqln :: " + sqlNameOfZsqln);
      InlineRecordCICZLCSR.InlineSqlCursors filler = getLCSR().refSqlCursors();
      NumberField sqlCursorBsegs = filler.refFiller().refSqlCursorBsegs();
      NumberField sqlCursorLspmcfg = filler.refFiller().refSqlCursorLspmcfg();
      NumberField sqlCursorMcfgreg = filler.refFiller()
          .refSqlCursorMcfgreg();
      NumberField sqlCursorMcfgrr = filler.refFiller().refSqlCursorMcfgrr();
      NumberField sqlCursorMrcycov = filler.refFiller()
          .refSqlCursorMrcycov();
      NumberField sqlCursorSasp = filler.refFiller().refSqlCursorSasp();
      NumberField sqlCursorSchrd = filler.refFiller().refSqlCursorSchrd();
      NumberField sqlCursorSplatrd = filler.refFiller()
          .refSqlCursorSplatrd();
      NumberField sqlCursorSpmchpr = filler.refFiller()
          .refSqlCursorSpmchpr();
      NumberField sqlCursorSpmhist = filler.refFiller()
          .refSqlCursorSpmhist();
      NumberField sqlCursorSpmrsch = filler.refFiller()
          .refSqlCursorSpmrsch();
      NumberField sqlCursorSMtrstat = filler.refFiller()
          .refSqlCursorSMtrstat();
      NumberField sqlCursorSMtrremv = filler.refFiller()
          .refSqlCursorSMtrremv();
      NumberField sqlCursorSSPmhid = filler.refFiller().refSqlCursorSSPmhid();
      NumberField sqlCursorSMtrstat2 = filler.refFiller()
          .refSqlCursorSMtrstat2();
      NumberField sqlCursorSGetsach = filler.refFiller().refSqlCursorSGetsach();
      // One shared index field is written by registration and read by unregistration. Each
      // statement's own slot keeps its value between open and close.
      NumberField sqlCursorsIdx = getIndexes().refSqlCursorsIdx();

      // Only the statements listed in this chain get a cursor slot. S_INSTALL, S_REGREAD,
      // S_SPMCRRD, S_BCSCNT, S_NRCNT, S_BSREAD1, S_BSREAD2 and S_MTRHIST are not listed, so
      // opening them stores no index.
      if (sqlAction.isActionOpen()) {
        // Remember the registered cursor index for the opened statement
        if (sqlNameOfZsqln.equalTo(sqlNameOfSLspmcfg)) {
          // Registration must come before the copy, because the shared index is read only after
          // the register call.
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorLspmcfg.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMcfgreg)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorMcfgreg.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMcfgrr)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorMcfgrr.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSasp)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSasp.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSplatrd)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSplatrd.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSpmchpr)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSpmchpr.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSpmhist)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSpmhist.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSpmrsch)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSpmrsch.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMrcycov)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorMrcycov.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSBsegs)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorBsegs.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSchrd)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSchrd.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMTRSTAT)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSMtrstat.setValue(sqlCursorsIdx);
          logger.info(" sqlNameOfSMTRSTAT " + sqlNameOfSMTRSTAT + "perform_ZS100_REGISTER_CURSOR");
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMTRREMV)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSMtrremv.setValue(sqlCursorsIdx);
          logger.info(" sqlNameOfSMTRREMV " + sqlNameOfSMTRREMV + "perform_ZS100_REGISTER_CURSOR");
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSPMHID)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSSPmhid.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameSMTRSTA2)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSMtrstat2.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSGetSACH)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSGetsach.setValue(sqlCursorsIdx);
        }

        logger.info("In END perform_ZS000_EXEC_SQL sqlRtncd.isActionOpen() sqlNameOfZsqln :: "
            + sqlNameOfZsqln);

      }
      // Open and close are tested separately rather than with else-if, though an action matches
      // only one of them.
      if (sqlAction.isActionClose()) {
        logger.info(
            "In START perform_ZS000_EXEC_SQL sqlRtncd.isActionClose() sqlNameOfZsqln :: " + sqlNameOfZsqln);
        // Release the cursor index stored when the statement was opened
        if (sqlNameOfZsqln.equalTo(sqlNameOfSLspmcfg)) {
          // The slot stored at open is loaded into the shared index before unregistering. Without
          // this, whatever index was last registered would be released.
          sqlCursorsIdx.setValue(sqlCursorLspmcfg);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMcfgreg)) {
          sqlCursorsIdx.setValue(sqlCursorMcfgreg);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMcfgrr)) {
          sqlCursorsIdx.setValue(sqlCursorMcfgrr);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSasp)) {
          sqlCursorsIdx.setValue(sqlCursorSasp);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSplatrd)) {
          sqlCursorsIdx.setValue(sqlCursorSplatrd);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSpmchpr)) {
          sqlCursorsIdx.setValue(sqlCursorSpmchpr);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSpmhist)) {
          sqlCursorsIdx.setValue(sqlCursorSpmhist);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSpmrsch)) {
          sqlCursorsIdx.setValue(sqlCursorSpmrsch);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMrcycov)) {
          sqlCursorsIdx.setValue(sqlCursorMrcycov);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSBsegs)) {
          sqlCursorsIdx.setValue(sqlCursorBsegs);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSchrd)) {
          sqlCursorsIdx.setValue(sqlCursorSchrd);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMTRSTAT)) {
          sqlCursorsIdx.setValue(sqlCursorSMtrstat);
          perform_ZS200_UNREGISTER_CURSOR();
          logger.info(" sqlNameOfSMTRSTAT " + sqlNameOfSMTRSTAT + "perform_ZS200_UNREGISTER_CURSOR");
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMTRREMV)) {
          sqlCursorsIdx.setValue(sqlCursorSMtrremv);
          logger.info(" sqlNameOfSMTRREMV " + sqlNameOfSMTRREMV + "perform_ZS200_UNREGISTER_CURSOR");
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSPMHID)) {
          sqlCursorsIdx.setValue(sqlCursorSSPmhid);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameSMTRSTA2)) {
          sqlCursorsIdx.setValue(sqlCursorSMtrstat2);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSGetSACH)) {
          sqlCursorsIdx.setValue(sqlCursorSGetsach);
          perform_ZS200_UNREGISTER_CURSOR();
        }

        logger.info("In END perform_ZS000_EXEC_SQL sqlRtncd.isActionClose() sqlNameOfZsqln :: "
            + sqlNameOfZsqln);
      }

      logger.info("In END perform_ZS000_EXEC_SQL sqlRtncd.isRtncdOk() sqlNameOfZsqln :: "
          + sqlNameOfZsqln);
    }

    logger.info("In END perform_ZS000_EXEC_SQL  sqlNameOfZsqln :: "
        + sqlNameOfZsqln);
  }

  /**
   * Delegates to CICZCRGA, which is handed this program. The caller reads the resulting cursor
   * index from the shared index field.
   */
  protected void perform_ZS100_REGISTER_CURSOR() {
    SubprogramCICZCRGA.perform_ZS100_REGISTER_CURSOR(this);
  }

  /**
   * Delegates to CICZCRGD. The caller must set the shared index to the cursor's slot first.
   */
  protected void perform_ZS200_UNREGISTER_CURSOR() {
    SubprogramCICZCRGD.perform_ZS200_UNREGISTER_CURSOR(this);
  }

  /** Reads the rollover threshold factor from the installation record. */
  protected void perform_ZS400_SETUP_SQL_S_INSTALL() {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();
    // Only a select is supported. Any other action flags the statement invalid, and
    // perform_ZS000_EXEC_SQL then throws.
    if (sqlAction.isActionSelect()) {
      NumberField rollovrThrshFact = getSInstall().refSInstallOutData().refRollovrThrshFact();
      SingleSelect select = createSingleSelect(getSInstall().refSqlName(),
          "                   SELECT                       ROLLOVR_THRSH_FACT                   FROM                           CI_INSTALLATION");
      select.executeSelect();
      // The first selected column is copied into the output field of the install record.
      select.getColumn(1, rollovrThrshFact);
    }
    else {
      getSubSystemMessageNumber().setCommSqlStmtInv();
    }
  }

  /**
   * Given an SP ID and an as-of date/time, gets the meter configurations that were installed on the
   * SP up to that date/time, latest installation read first. Returns the MTR HIST ID, MTR CONFIG
   * ID, Installation Read MR ID and the read date/time for that installation read.
   */
  protected void perform_ZS410_SETUP_SQL_S_LSPMCFG() {

    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = this.getZSQLN().refSqlInfo().refSqlAction();

    if (sqlAction.isActionOpen()) {

      SLspmcfg.SLspmcfgInData sLspmcfgInData = this.getSLspmcfg().refSLspmcfgInData();
      StringField rspEndDttm = sLspmcfgInData.refRspEndDttm();
      StringField spId = sLspmcfgInData.refSpId();
      // Only installation events ('I') count, and the inner join to CI_MR drops any event without
      // a meter read row. The comparison is <=, so an installation read taken exactly at the end
      // time is included.
      bbsr1slspmcfgcsr =
          this.createCursor(
              this.getSLspmcfg().refSqlName(),
              "                       "
                  + "SELECT                           "
                  + "A.SP_MTR_HIST_ID,                           "
                  + "A.MTR_CONFIG_ID,                           "
                  + "B.MR_ID AS INSTALL_MR_ID,                           "
                  + "C.READ_DTTM AS INSTALL_READ_DTTM                       "
                  + "FROM                           "
                  + "CI_SP_MTR_HIST A,                           "
                  + "CI_SP_MTR_EVT B,                           "
                  + "CI_MR C                       "
                  + "WHERE                           "
                  + "A.SP_MTR_HIST_ID=B.SP_MTR_HIST_ID                       "
                  + "AND                           "
                  + "B.MR_ID=C.MR_ID                       "
                  + "AND                           "
                  + "B.SP_MTR_EVT_FLG='I'                       "
                  + "AND                           "
                  + "A.SP_ID=:S-LSPMCFG-IN-DATA.SP-ID                       "
                  + "AND                           "
                  + "C.READ_DTTM<=:S-LSPMCFG-IN-DATA.RSP-END-DTTM                       "
                  + "ORDER BY                           "
                  + "INSTALL_READ_DTTM DESC");

      // The bind names must match the :placeholders in the SQL text character for character.
      bbsr1slspmcfgcsr.bind("S-LSPMCFG-IN-DATA.SP-ID", spId);
      bbsr1slspmcfgcsr.bind("S-LSPMCFG-IN-DATA.RSP-END-DTTM", rspEndDttm);

      bbsr1slspmcfgcsr.open();

    } else if (sqlAction.isActionFetch()) {
      SLspmcfg.SLspmcfgOutData sLspmcfgOutData = this.getSLspmcfg().refSLspmcfgOutData();
      StringField installMrId = sLspmcfgOutData.refInstallMrId();
      StringField installReadDttm = sLspmcfgOutData.refInstallReadDttm();
      StringField mtrConfigId = sLspmcfgOutData.refMtrConfigId();
      StringField spMtrHistId = sLspmcfgOutData.refSpMtrHistId();
      bbsr1slspmcfgcsr.fetchRow();

      // Column numbers follow the select list, so column 3 is INSTALL_MR_ID and column 4 is
      // INSTALL_READ_DTTM. Reordering the SELECT means renumbering these calls.
      bbsr1slspmcfgcsr.getColumn(1, spMtrHistId);
      bbsr1slspmcfgcsr.getColumn(2, mtrConfigId);
      bbsr1slspmcfgcsr.getColumn(3, installMrId);
      bbsr1slspmcfgcsr.getColumn(4, installReadDttm);

    } else if (sqlAction.isActionClose()) {

      if (bbsr1slspmcfgcsr != null) {
        bbsr1slspmcfgcsr.close();
      }
      // Nulling the field makes a repeated close a no-op.
      bbsr1slspmcfgcsr = null;
    } else {
      // An unexpected action raises no exception. It only sets the invalid-statement message, so
      // the caller must check that message.
      this.getSubSystemMessageNumber().setCommSqlStmtInv();

    }
  }

  protected void perform_ZS420_SETUP_SQL_S_MCFGREG() {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = this.getZSQLN().refSqlInfo().refSqlAction();
    logger.info(" In START perform_ZS420_SETUP_SQL_S_MCFGREG ");
    if (sqlAction.isActionOpen()) {
      logger.info(" In ACTION-OPEN perform_ZS420_SETUP_SQL_S_MCFGREG ");
      SMcfgreg.SMcfgregInData sMcfgregInData = getSMcfgreg().refSMcfgregInData();
      StringField effDttm = sMcfgregInData.refEffDttm();
      StringField mtrId = sMcfgregInData.refMtrId();
      // EFF_DTTM is matched by equality, so the caller must pass the exact effective date/time of
      // the register set. Only registers whose INTV_REG_TYPE_CD is a single space are returned.
      // The inner join to CI_UOM drops any register whose UOM has no row there. Rows come back in
      // READ_SEQ order.
      bbsr1smcfgregcsr = createCursor(
          getSMcfgreg().refSqlName(),
          "                       "
              + "SELECT                           "
              + "A.READ_SEQ,                           "
              + "A.REG_ID,                           "
              + "A.UOM_CD,                           "
              + "B.MSR_PEAK_QTY_SW,                           "
              + "A.TOU_CD,                           "
              + "A.REG_CONST,                           "
              + "A.CONSUM_SUB_FLG,                           "
              + "A.HOW_TO_USE_FLG,                           "
              + "A.NBR_OF_DGTS_LFT                       "
              + "FROM                           "
              + "CI_REG A,                           "
              + "CI_UOM B                       "
              + "WHERE                           "
              + "A.MTR_ID=:S-MCFGREG-IN-DATA.MTR-ID                       "
              + "AND                           "
              + "A.EFF_DTTM=:S-MCFGREG-IN-DATA.EFF-DTTM                       "
              + "AND                           "
              + "A.INTV_REG_TYPE_CD  = ' '                       "
              + "AND                           "
              + "A.UOM_CD=B.UOM_CD                       "
              + "ORDER BY                           "
              + "A.READ_SEQ");

      bbsr1smcfgregcsr.bind("S-MCFGREG-IN-DATA.MTR-ID", mtrId);
      bbsr1smcfgregcsr.bind("S-MCFGREG-IN-DATA.EFF-DTTM", effDttm);

      bbsr1smcfgregcsr.open();

    } else if (sqlAction.isActionFetch()) {
      SMcfgreg.SMcfgregOutData sMcfgregOutData = getSMcfgreg().refSMcfgregOutData();
      FieldCICMCSF8 consumSubFlg = sMcfgregOutData.refConsumSubFlg();
      FieldCICMHTU8 howToUseFlg = sMcfgregOutData.refHowToUseFlg();
      NumberField nbrOfDgtsLft = sMcfgregOutData.refNbrOfDgtsLft();
      NumberField readSeq = sMcfgregOutData.refReadSeq();
      NumberField regConst = sMcfgregOutData.refRegConst();
      StringField regId = sMcfgregOutData.refRegId();
      VarCharBindableGroup touCdVc = sMcfgregOutData.refTouCdVc();
      VarCharBindableGroup uomCdVc = sMcfgregOutData.refUomCdVc();
      YesNoStringField msrPeakQtySw = sMcfgregOutData.refMsrPeakQtySw();
      bbsr1smcfgregcsr.fetchRow();

      // UOM (column 3) and TOU (column 5) are read into varchar groups rather than the plain
      // output fields.
      bbsr1smcfgregcsr.getColumn(1, readSeq);
      bbsr1smcfgregcsr.getColumn(2, regId);
      bbsr1smcfgregcsr.getColumn(3, uomCdVc);
      bbsr1smcfgregcsr.getColumn(4, msrPeakQtySw);
      bbsr1smcfgregcsr.getColumn(5, touCdVc);
      bbsr1smcfgregcsr.getColumn(6, regConst);
      bbsr1smcfgregcsr.getColumn(7, consumSubFlg);
      bbsr1smcfgregcsr.getColumn(8, howToUseFlg);
      bbsr1smcfgregcsr.getColumn(9, nbrOfDgtsLft);
      // copy the varchar column values into the plain output fields
      StringField uomCd = sMcfgregOutData.refUomCd();
      // The plain fields are only refreshed here, so they always hold the UOM and TOU of the row
      // just fetched.
      StringField uomCdValue = uomCdVc.refValue();
      uomCd.setValue(uomCdValue);
      StringField touCd = sMcfgregOutData.refTouCd();
      StringField touCdValue = touCdVc.refValue();
      touCd.setValue(touCdValue);

    } else if (sqlAction.isActionClose()) {

      if (bbsr1smcfgregcsr != null) {
        bbsr1smcfgregcsr.close();
      }
      bbsr1smcfgregcsr = null;
      logger.info(" In ACTION-CLOSE perform_ZS420_SETUP_SQL_S_MCFGREG ");
    } else {
      logger.info(" In ERROR perform_ZS420_SETUP_SQL_S_MCFGREG ");
      getSubSystemMessageNumber().setCommSqlStmtInv();
    }
    logger.info(" In END perform_ZS420_SETUP_SQL_S_MCFGREG ");
  }

  protected void perform_ZS430_SETUP_SQL_S_MCFGRR() {

    logger.info(" In STRAT perform_ZS430_SETUP_SQL_S_MCFGRR");
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = this.getZSQLN().refSqlInfo().refSqlAction();

    if (sqlAction.isActionOpen()) {
      logger.info(" In ACTION-OPEN perform_ZS430_SETUP_SQL_S_MCFGRR");
      SMcfgrr.SMcfgrrInData sMcfgrrInData = getSMcfgrr().refSMcfgrrInData();
      StringField mtrCfgEndReadDttm = sMcfgrrInData.refMtrCfgEndReadDttm();
      StringField mtrCfgStartReadDttm = sMcfgrrInData.refMtrCfgStartReadDttm();
      StringField mtrConfigId = sMcfgrrInData.refMtrConfigId();
      StringField regId = sMcfgrrInData.refRegId();
      // BETWEEN includes both ends, so reads at exactly the start or end time are returned. Only
      // reads with USE_ON_BILL_SW 'Y' are kept, and register reads with type flag '20' are
      // excluded. Rows are in ascending read time.
      bbsr1smcfgrrcsr = createCursor(
          getSMcfgrr().refSqlName(),
          "                       "
              + "SELECT                           "
              + "B.REG_READ_ID,                           "
              + "B.READ_TYPE_FLG,                           "
              + "A.READ_DTTM,                           "
              + "B.REG_READING                       "
              + "FROM                           "
              + "CI_MR A,                           "
              + "CI_REG_READ B                       "
              + "WHERE                           "
              + "A.MTR_CONFIG_ID=                           "
              + ":S-MCFGRR-IN-DATA.MTR-CONFIG-ID                       "
              + "AND                           "
              + "A.READ_DTTM BETWEEN                           "
              + ":S-MCFGRR-IN-DATA.MTR-CFG-START-READ-DTTM                           "
              + "AND :S-MCFGRR-IN-DATA.MTR-CFG-END-READ-DTTM                       "
              + "AND                           "
              + "A.MR_ID=B.MR_ID                       "
              + "AND                           "
              + "A.USE_ON_BILL_SW='Y'                       "
              + "AND                           "
              + "B.REG_ID=:S-MCFGRR-IN-DATA.REG-ID                       "
              + "AND                           "
              + "B.READ_TYPE_FLG NOT IN ('20')                       "
              + "ORDER BY                           "
              + "A.READ_DTTM");

      bbsr1smcfgrrcsr.bind("S-MCFGRR-IN-DATA.MTR-CONFIG-ID", mtrConfigId);
      bbsr1smcfgrrcsr.bind("S-MCFGRR-IN-DATA.MTR-CFG-START-READ-DTTM", mtrCfgStartReadDttm);
      bbsr1smcfgrrcsr.bind("S-MCFGRR-IN-DATA.MTR-CFG-END-READ-DTTM", mtrCfgEndReadDttm);
      bbsr1smcfgrrcsr.bind("S-MCFGRR-IN-DATA.REG-ID", regId);

      bbsr1smcfgrrcsr.open();

    } else if (sqlAction.isActionFetch()) {
      logger.info(" In ACTION-FETCH perform_ZS430_SETUP_SQL_S_MCFGRR");

      SMcfgrr.SMcfgrrOutData sMcfgrrOutData = getSMcfgrr().refSMcfgrrOutData();
      FieldCICMRTF8 readTypeFlg = sMcfgrrOutData.refReadTypeFlg();
      NumberField regReading = sMcfgrrOutData.refRegReading();
      StringField readDttm = sMcfgrrOutData.refReadDttm();
      StringField regReadId = sMcfgrrOutData.refRegReadId();
      bbsr1smcfgrrcsr.fetchRow();

      bbsr1smcfgrrcsr.getColumn(1, regReadId);
      bbsr1smcfgrrcsr.getColumn(2, readTypeFlg);
      bbsr1smcfgrrcsr.getColumn(3, readDttm);
      bbsr1smcfgrrcsr.getColumn(4, regReading);
    } else if (sqlAction.isActionClose()) {
      logger.info(" In ACTION-CLOSE perform_ZS430_SETUP_SQL_S_MCFGRR");
      if (bbsr1smcfgrrcsr != null) {
        bbsr1smcfgrrcsr.close();
      }
      bbsr1smcfgrrcsr = null;

    } else {
      getSubSystemMessageNumber().setCommSqlStmtInv();
      logger.info(" In ACTION-ERROR perform_ZS430_SETUP_SQL_S_MCFGRR");
    }
  }

  protected void perform_ZS440_SETUP_SQL_S_REGREAD() {

    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = this.getZSQLN().refSqlInfo().refSqlAction();

    // This statement is a single select with no cursor. Any action other than select, including
    // open, fetch or close, sets the invalid-statement message.
    if (sqlAction.isActionSelect()) {

      SRegread.SRegreadInData sRegreadInData = getSRegread().refSRegreadInData();
      SRegread.SRegreadOutData sRegreadOutData = getSRegread().refSRegreadOutData();

      FieldCICMRTF8 readTypeFlg = sRegreadOutData.refReadTypeFlg();
      NumberField regReading = sRegreadOutData.refRegReading();
      StringField mrId = sRegreadInData.refMrId();
      StringField regId = sRegreadInData.refRegId();
      StringField regReadId = sRegreadOutData.refRegReadId();

      SingleSelect sRegread = createSingleSelect(
          getSRegread().refSqlName(),
          "                   "
              + "SELECT                       "
              + "REG_READ_ID,                       "
              + "READ_TYPE_FLG,                       "
              + "REG_READING                   "
              + "FROM                        "
              + "CI_REG_READ                   "
              + "WHERE                       "
              + "MR_ID=:S-REGREAD-IN-DATA.MR-ID                   "
              + "AND                       "
              + "REG_ID=:S-REGREAD-IN-DATA.REG-ID");

      sRegread.bind("S-REGREAD-IN-DATA.MR-ID", mrId);
      sRegread.bind("S-REGREAD-IN-DATA.REG-ID", regId);

      // Output columns 1 to 3 follow the select list order REG_READ_ID, READ_TYPE_FLG,
      // REG_READING.
      sRegread.executeSelect();
      sRegread.getColumn(1, regReadId);
      sRegread.getColumn(2, readTypeFlg);
      sRegread.getColumn(3, regReading);

    } else {
      getSubSystemMessageNumber().setCommSqlStmtInv();

    }
  }

  protected void perform_ZS450_SETUP_SQL_S_SASP() {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = this.getZSQLN().refSqlInfo().refSqlAction();

    if (sqlAction.isActionOpen()) {

      SSasp.SSaspInData sSaspInData = this.getSSasp().refSSaspInData();
      // blank start/stop dates are bound as SQL NULL
      NullIndicator sSaspIndStartDttmIn = getIndVars().refSSaspIndStartDttmIn();
      // The null indicator is set from the raw StartDttm field, but the value bound is StartDttmR.
      // Both must be filled consistently by the caller.
      SSasp.SSaspInData.StartDttm startDttmIn = sSaspInData.refStartDttm();
      if (startDttmIn.rawIsSpaces()) {
        sSaspIndStartDttmIn.setIndNull();
      } else {
        sSaspIndStartDttmIn.setIndOk();
      }
      NullIndicator sSaspIndStopDttmIn = getIndVars().refSSaspIndStopDttmIn();
      SSasp.SSaspInData.StopDttm stopDttmIn = sSaspInData.refStopDttm();
      if (stopDttmIn.rawIsSpaces()) {
        sSaspIndStopDttmIn.setIndNull();
      } else {
        sSaspIndStopDttmIn.setIndOk();
      }

      StringField saId = sSaspInData.refSaId();
      StringField startDttmR = sSaspInData.refStartDttmR();
      StringField stopDttmR = sSaspInData.refStopDttmR();
      // This returns SA/SP links whose period overlaps the window, with a null START_DTTM or
      // STOP_DTTM treated as open-ended. If a blank input date is bound as NULL, any comparison
      // with it is unknown. Then only links whose matching column is itself NULL pass that
      // condition. The result is limited to usage flags '+' and '-' and to SP types with subtype
      // 'M'. Where rows with a null START_DTTM sort depends on the database's null ordering.
      bbsr1ssaspcsr = createCursor(
          getSSasp().refSqlName(),
          "                       "
              + "SELECT                           "
              + "A.SP_ID,                           "
              + "A.START_DTTM,                           "
              + "A.START_MR_ID,                           "
              + "A.STOP_DTTM,                           "
              + "A.STOP_MR_ID,                           "
              + "A.USAGE_FLG,                           "
              + "A.USE_PCT,                           "
              + "B.MR_CYC_CD                       "
              + "FROM                           "
              + "CI_SA_SP A,                           "
              + "CI_SP B,                           "
              + "CI_SP_TYPE C                       "
              + "WHERE                           "
              + "A.SA_ID=:S-SASP-IN-DATA.SA-ID                       "
              + "AND                           "
              + "A.USAGE_FLG IN ('+','-')                       "
              + "AND                           "
              + "(A.START_DTTM IS NULL OR                           "
              + "(A.START_DTTM IS NOT NULL AND                           "
              + "A.START_DTTM<=:S-SASP-IN-DATA.STOP-DTTM-R))                       "
              + "AND                           "
              + "(A.STOP_DTTM IS NULL OR                           "
              + "(A.STOP_DTTM IS NOT NULL AND                           "
              + "A.STOP_DTTM>=:S-SASP-IN-DATA.START-DTTM-R))                       "
              + "AND                           "
              + "A.SP_ID=B.SP_ID                       "
              + "AND                           "
              + "B.SP_TYPE_CD=C.SP_TYPE_CD                       "
              + "AND                           "
              + "C.SP_SUBTYPE_FLG='M'                  "
              + "ORDER BY                           "
              + "A.START_DTTM");

      bbsr1ssaspcsr.bind("S-SASP-IN-DATA.SA-ID", saId);
      // The third argument carries the null indicator set above, which decides whether the value
      // or SQL NULL is bound.
      bbsr1ssaspcsr.bind("S-SASP-IN-DATA.STOP-DTTM-R", stopDttmR, getIndVars().refSSaspIndStopDttmIn());
      bbsr1ssaspcsr.bind("S-SASP-IN-DATA.START-DTTM-R", startDttmR, getIndVars().refSSaspIndStartDttmIn());

      bbsr1ssaspcsr.open();

    } else if (sqlAction.isActionFetch()) {

      SSasp.SSaspOutData sSaspOutData = getSSasp().refSSaspOutData();
      NumberField usePct = sSaspOutData.refUsePct();
      StringField mrCycCd = sSaspOutData.refMrCycCd();
      StringField spId = sSaspOutData.refSpId();
      StringField startDttmOut = sSaspOutData.refStartDttm();
      StringField startMrId = sSaspOutData.refStartMrId();
      StringField stopDttmOut = sSaspOutData.refStopDttm();
      StringField stopMrId = sSaspOutData.refStopMrId();
      StringField usageFlg = sSaspOutData.refUsageFlg();
      bbsr1ssaspcsr.fetchRow();

      bbsr1ssaspcsr.getColumn(1, spId);
      // The start and stop dates are read with null indicators, so the caller can tell an
      // open-ended NULL from a real date/time by checking SSaspIndStartDttm and SSaspIndStopDttm.
      bbsr1ssaspcsr.getColumn(2, startDttmOut, this.getIndVars().refSSaspIndStartDttm());
      bbsr1ssaspcsr.getColumn(3, startMrId);
      bbsr1ssaspcsr.getColumn(4, stopDttmOut, getIndVars().refSSaspIndStopDttm());
      bbsr1ssaspcsr.getColumn(5, stopMrId);
      bbsr1ssaspcsr.getColumn(6, usageFlg);
      bbsr1ssaspcsr.getColumn(7, usePct);
      bbsr1ssaspcsr.getColumn(8, mrCycCd);
    } else if (sqlAction.isActionClose()) {

      if (bbsr1ssaspcsr != null) {
        bbsr1ssaspcsr.close();
      }
      bbsr1ssaspcsr = null;
    } else {
      getSubSystemMessageNumber().setCommSqlStmtInv();
    }
  }

  protected void perform_ZS460_SETUP_SQL_S_SPLATRD() {
    logger.info(" IN START perform_ZS460_SETUP_SQL_S_SPLATRD");
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = this.getZSQLN().refSqlInfo().refSqlAction();
    if (sqlAction.isActionOpen()) {

      SSplatrd.SSplatrdInData sSplatrdInData = this.getSSplatrd().refSSplatrdInData();
      StringField bsegId = sSplatrdInData.refBsegId();
      StringField spId = sSplatrdInData.refSpId();
      // A meter read qualifies when it supplies either the start or the end register read of the
      // bill segment's read on this SP. Register reads with type '30' are skipped. The inner join
      // to CI_MR_REM keeps only reads having at least one remark row whose status is not 'A'. With
      // no DISTINCT, the same MR_ID can come back more than once. That happens when it is both
      // start and end read, or has several remark rows. Rows come latest read first.
      bbsr1ssplatrdcsr = createCursor(
          getSSplatrd().refSqlName(),
          "                       SELECT                           C.MR_ID,                           C.READ_DTTM                       FROM                           CI_BSEG_READ A,                           CI_REG_READ B,                           CI_MR C,                           CI_MR_REM D                        WHERE                           A.BSEG_ID=:S-SPLATRD-IN-DATA.BSEG-ID                       AND                           A.SP_ID=:S-SPLATRD-IN-DATA.SP-ID                       AND                          ( A.END_REG_READ_ID=B.REG_READ_ID  OR A.START_REG_READ_ID=B.REG_READ_ID)                         AND  B.READ_TYPE_FLG <> '30' AND D.MR_ID = C.MR_ID AND D.MR_REM_STATUS_FLG <> 'A'                        AND                            B.MR_ID=C.MR_ID                       ORDER BY                           C.READ_DTTM DESC");

      bbsr1ssplatrdcsr.bind("S-SPLATRD-IN-DATA.BSEG-ID", bsegId);
      bbsr1ssplatrdcsr.bind("S-SPLATRD-IN-DATA.SP-ID", spId);

      bbsr1ssplatrdcsr.open();
      // Logged after open so the record shows the values that were actually bound.
      // getRightTrimmedStringValue drops trailing padding from the fixed-width fields.
      logger.info(" IN OPEN perform_ZS460_SETUP_SQL_S_SPLATRD " + " bsegId " + bsegId.getRightTrimmedStringValue()
          + " spId " + spId.getRightTrimmedStringValue());

    } else if (sqlAction.isActionFetch()) {

      SSplatrd.SSplatrdOutData sSplatrdOutData = this.getSSplatrd().refSSplatrdOutData();
      StringField mrId = sSplatrdOutData.refMrId();
      StringField readDttm = sSplatrdOutData.refReadDttm();

      bbsr1ssplatrdcsr.fetchRow();

      bbsr1ssplatrdcsr.getColumn(1, mrId);
      bbsr1ssplatrdcsr.getColumn(2, readDttm);
      logger.info(" IN FTECH perform_ZS460_SETUP_SQL_S_SPLATRD" + " mrId " + mrId.getRightTrimmedStringValue()
          + " readDttm " + readDttm.getRightTrimmedStringValue());
    } else if (sqlAction.isActionClose()) {

      if (bbsr1ssplatrdcsr != null) {
        bbsr1ssplatrdcsr.close();
      }
      bbsr1ssplatrdcsr = null;
      logger.info(" IN CLOSE perform_ZS460_SETUP_SQL_S_SPLATRD ");
    } else {
      logger.info(" IN ERROR perform_ZS460_SETUP_SQL_S_SPLATRD ");
      getSubSystemMessageNumber().setCommSqlStmtInv();
    }
    logger.info(" IN END perform_ZS460_SETUP_SQL_S_SPLATRD ");
  }

  protected void perform_ZS470_SETUP_SQL_S_SPMCHPR()
  {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();

    if (sqlAction.isActionOpen()) {
      SSpmchpr.SSpmchprInData sSpmchprInData = getSSpmchpr().refSSpmchprInData();
      
      StringField allowEstSw = sSpmchprInData.refAllowEstSw();
      StringField installReadDttm = sSpmchprInData.refInstallReadDttm();
      StringField mtrConfigId = sSpmchprInData.refMtrConfigId();
      StringField removalReadDttm = sSpmchprInData.refRemovalReadDttm();
      StringField rspEndDttm = sSpmchprInData.refRspEndDttm();
      StringField rspStartDttm = sSpmchprInData.refRspStartDttm();

      // The join to CI_REG_READ returns one row per register read, so a meter read with several
      // registers appears several times. RSP start is exclusive and end inclusive, while the
      // install/removal bounds are both inclusive. Unless ALLOW-EST-SW is 'Y', a meter read is
      // dropped entirely if any of its register reads has READ_TYPE_FLG '30'. Rows are sorted by
      // READ_TYPE_FLG highest first, then latest read first, so the first fetch is the preferred
      // candidate.
      this.bbsr1sspmchprcsr = createCursor(getSSpmchpr().refSqlName(), 
        "                       SELECT                           A.MR_ID,                           A.READ_DTTM,                           B.READ_TYPE_FLG                       FROM                           CI_MR A,                           CI_REG_READ B                       WHERE                           A.MTR_CONFIG_ID                               =:S-SPMCHPR-IN-DATA.MTR-CONFIG-ID                       AND                           A.READ_DTTM >                           :S-SPMCHPR-IN-DATA.RSP-START-DTTM AND                           A.READ_DTTM <=                           :S-SPMCHPR-IN-DATA.RSP-END-DTTM                       AND                           A.READ_DTTM BETWEEN                           :S-SPMCHPR-IN-DATA.INSTALL-READ-DTTM AND                           :S-SPMCHPR-IN-DATA.REMOVAL-READ-DTTM                       AND                           (:S-SPMCHPR-IN-DATA.ALLOW-EST-SW='Y' OR                           (:S-SPMCHPR-IN-DATA.ALLOW-EST-SW<>'Y'                           AND NOT EXISTS                           (SELECT                               C.REG_READ_ID                           FROM                               CI_REG_READ C                           WHERE                               A.MR_ID = C.MR_ID                           AND                               C.READ_TYPE_FLG='30')))                       AND                           A.USE_ON_BILL_SW='Y'                       AND                           A.MR_ID = B.MR_ID                       ORDER BY                           B.READ_TYPE_FLG DESC,                           A.READ_DTTM DESC");

      // Each bind name must match its :placeholder in the SQL text exactly. ALLOW-EST-SW is bound
      // once but referenced twice in the query.
      this.bbsr1sspmchprcsr.bind("S-SPMCHPR-IN-DATA.MTR-CONFIG-ID", mtrConfigId);
      this.bbsr1sspmchprcsr.bind("S-SPMCHPR-IN-DATA.RSP-START-DTTM", rspStartDttm);
      this.bbsr1sspmchprcsr.bind("S-SPMCHPR-IN-DATA.RSP-END-DTTM", rspEndDttm);
      this.bbsr1sspmchprcsr.bind("S-SPMCHPR-IN-DATA.INSTALL-READ-DTTM", installReadDttm);
      this.bbsr1sspmchprcsr.bind("S-SPMCHPR-IN-DATA.REMOVAL-READ-DTTM", removalReadDttm);
      this.bbsr1sspmchprcsr.bind("S-SPMCHPR-IN-DATA.ALLOW-EST-SW", allowEstSw);
      this.bbsr1sspmchprcsr.open();
    }
    else if (sqlAction.isActionFetch())
    {
      SSpmchpr.SSpmchprOutData sSpmchprOutData = getSSpmchpr().refSSpmchprOutData();
      
      FieldCICMRTF8 readTypeFlg = sSpmchprOutData.refReadTypeFlg();
      StringField mrId = sSpmchprOutData.refMrId();
      StringField readDttm = sSpmchprOutData.refReadDttm();

      // Fetch relies on the cursor left open by an earlier open call on this statement. Column
      // positions follow the SELECT list order, not the order of the output fields.
      this.bbsr1sspmchprcsr.fetchRow();
      this.bbsr1sspmchprcsr.getColumn(1, mrId);
      this.bbsr1sspmchprcsr.getColumn(2, readDttm);
      this.bbsr1sspmchprcsr.getColumn(3, readTypeFlg);
    }
    else if (sqlAction.isActionClose())
    {
      // The null check lets close run even if open never happened or close was already called.
      // Nulling the field means a later fetch needs a fresh open.
      if (this.bbsr1sspmchprcsr != null) {
        this.bbsr1sspmchprcsr.close();
      }
      this.bbsr1sspmchprcsr = null;
    } 
    else {
      getSubSystemMessageNumber().setCommSqlStmtInv();
    } 
  }

  protected void perform_ZS480_SETUP_SQL_S_SPMCRRD()
  {
    logger.info("$$***IN START perform_ZS480_SETUP_SQL_S_SPMCRRD ***");
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();

    if (sqlAction.isActionSelect())
    {
      SSpmcrrd.SSpmcrrdOutData sSpmcrrdOutData = getSSpmcrrd().refSSpmcrrdOutData();
      
      StringField removalMrId = sSpmcrrdOutData.refRemovalMrId();
      StringField removalReadDttm = sSpmcrrdOutData.refRemovalReadDttm();
      StringField spMtrHistId = getSSpmcrrd().refSSpmcrrdInData().refSpMtrHistId();

      // Several removal events can exist for one SP meter history. The descending SEQNO order puts
      // the highest-sequence removal event first.
      SingleSelect select = createSingleSelect(getSSpmcrrd().refSqlName(), 
        "                   SELECT                       A.MR_ID AS REMOVAL_MR_ID,                       B.READ_DTTM AS REMOVAL_READ_DTTM                   FROM                       CI_SP_MTR_EVT A,                       CI_MR B                   WHERE                       A.MR_ID = B.MR_ID                   AND                       A.SP_MTR_HIST_ID=                       :S-SPMCRRD-IN-DATA.SP-MTR-HIST-ID                   AND                       SP_MTR_EVT_FLG='R' ORDER BY A.SEQNO DESC ");

      select.bind("S-SPMCRRD-IN-DATA.SP-MTR-HIST-ID", spMtrHistId);
      logger.info("$$***IN SELECT perform_ZS480_SETUP_SQL_S_SPMCRRD Input : spMtrHistId ***" + spMtrHistId);
      // The selected columns are copied into the output fields only after the select has run. Both
      // results come from the same row.
      select.executeSelect();
      select.getColumn(1, removalMrId);
      select.getColumn(2, removalReadDttm);
      logger.info("$$***IN OUTPUT perform_ZS480_SETUP_SQL_S_SPMCRRD Input : removalMrId ***" + removalMrId + " removalReadDttm " + removalReadDttm);
    }
    else {
      logger.info("$$***IN ERROR perform_ZS480_SETUP_SQL_S_SPMCRRD ***");
      getSubSystemMessageNumber().setCommSqlStmtInv();
    } 
  }

  protected void perform_ZS490_SETUP_SQL_S_SPMHIST()
  {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();

    if (sqlAction.isActionOpen()) {
      SSpmhist.SSpmhistInData sSpmhistInData = getSSpmhist().refSSpmhistInData();
      NullIndicator sSpmhistIndSpStartDttm = getIndVars().refSSpmhistIndSpStartDttm();
      
      StringField spStartDttm = sSpmhistInData.refSpStartDttm();
      // A blank start is bound as SQL NULL through the indicator, not as spaces. REMOVAL_DTTM >=
      // NULL is then unknown, so only rows whose removal is NULL match: a blank start keeps just
      // the configurations that were never removed.
      if (spStartDttm.isSpaces()) {
        sSpmhistIndSpStartDttm.setIndNull();
      }
      else {
        sSpmhistIndSpStartDttm.setIndOk();
      } 
      StringField spEndDttm = sSpmhistInData.refSpEndDttm();
      StringField spId = sSpmhistInData.refSpId();

      // Keeps configurations whose installed span overlaps the SP window: installed on or before
      // SP-END-DTTM, and either never removed or removed on or after SP-START-DTTM. Rows come back
      // oldest install first, so callers walk the history in time order.
      this.bbsr1sspmhistcsr = createCursor(getSSpmhist().refSqlName(),
        "                       SELECT                           A.MTR_CONFIG_ID,                           A.INSTALL_CONST,                           B.MTR_ID,                           B.EFF_DTTM,                           A.INSTALL_MR_ID,                           A.INSTALL_DTTM AS INSTALL_READ_DTTM,                           A.REMOVAL_MR_ID,                           A.REMOVAL_DTTM AS REMOVAL_READ_DTTM                       FROM                           CI_CFG_SPMR_VW A,                           CI_MTR_CONFIG B                       WHERE                           A.SP_ID = :S-SPMHIST-IN-DATA.SP-ID                       AND                           A.INSTALL_DTTM<=                           :S-SPMHIST-IN-DATA.SP-END-DTTM                       AND                           (A.REMOVAL_DTTM IS NULL OR                           (A.REMOVAL_DTTM IS NOT NULL                           AND A.REMOVAL_DTTM >=                           :S-SPMHIST-IN-DATA.SP-START-DTTM))                       AND                           A.MTR_CONFIG_ID = B.MTR_CONFIG_ID                       ORDER BY                           INSTALL_READ_DTTM");

      this.bbsr1sspmhistcsr.bind("S-SPMHIST-IN-DATA.SP-ID", spId);
      this.bbsr1sspmhistcsr.bind("S-SPMHIST-IN-DATA.SP-END-DTTM", spEndDttm);
      // SP-START-DTTM is bound with its indicator so the NULL decided above reaches the query. The
      // other two values are always bound as given.
      this.bbsr1sspmhistcsr.bind("S-SPMHIST-IN-DATA.SP-START-DTTM", spStartDttm, getIndVars().refSSpmhistIndSpStartDttm());
      this.bbsr1sspmhistcsr.open();
    }
    else if (sqlAction.isActionFetch()) {
      SSpmhist.SSpmhistOutData sSpmhistOutData = getSSpmhist().refSSpmhistOutData();
      
      NumberField installConst = sSpmhistOutData.refInstallConst();
      StringField effDttm = sSpmhistOutData.refEffDttm();
      StringField installMrId = sSpmhistOutData.refInstallMrId();
      StringField installReadDttm = sSpmhistOutData.refInstallReadDttm();
      StringField mtrConfigId = sSpmhistOutData.refMtrConfigId();
      StringField mtrId = sSpmhistOutData.refMtrId();
      StringField removalMrId = sSpmhistOutData.refRemovalMrId();
      StringField removalReadDttm = sSpmhistOutData.refRemovalReadDttm();

      this.bbsr1sspmhistcsr.fetchRow();
      this.bbsr1sspmhistcsr.getColumn(1, mtrConfigId);
      this.bbsr1sspmhistcsr.getColumn(2, installConst);
      this.bbsr1sspmhistcsr.getColumn(3, mtrId);
      this.bbsr1sspmhistcsr.getColumn(4, effDttm);
      this.bbsr1sspmhistcsr.getColumn(5, installMrId);
      this.bbsr1sspmhistcsr.getColumn(6, installReadDttm);
      this.bbsr1sspmhistcsr.getColumn(7, removalMrId);
      // Removal date is fetched with a null indicator because the query returns NULL removals for
      // configurations that are still installed.
      this.bbsr1sspmhistcsr.getColumn(8, removalReadDttm, getIndVars().refSSpmhistIndRemovalRdDttm());
    }
    else if (sqlAction.isActionClose())
    {
      if (this.bbsr1sspmhistcsr != null) {
        this.bbsr1sspmhistcsr.close();
      }
      this.bbsr1sspmhistcsr = null;
    }
    else
    {
      getSubSystemMessageNumber().setCommSqlStmtInv();
    } 
  }

  protected void perform_ZS500_SETUP_SQL_S_SPMRSCH()
  {
    logger.info("$$**** IN START perform_ZS500_SETUP_SQL_S_SPMRSCH *****");
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();

    if (sqlAction.isActionOpen()) {
      SSpmrsch.SSpmrschInData sSpmrschInData = getSSpmrsch().refSSpmrschInData();

      StringField endDt = sSpmrschInData.refEndDt();
      sSpmrschInData.refExcludeOffsetDays();
      StringField mrCycCd = sSpmrschInData.refMrCycCd();
      StringField processDt = sSpmrschInData.refProcessDt();
      StringField startDt = sSpmrschInData.refStartDt();

      // All date bounds are inclusive, and PROCESS-DT also caps the range. With START-DT the 1st,
      // END-DT the 31st and PROCESS-DT the 15th, only schedule dates 1 to 15 qualify, and the 15th
      // is fetched first because of the descending order.
      this.bbsr1sspmrschcsr = createCursor(getSSpmrsch().refSqlName(), 
        "                       SELECT                           SCHED_READ_DT                       FROM                           CI_MR_SCHED                       WHERE                           MR_CYC_CD=:S-SPMRSCH-IN-DATA.MR-CYC-CD AND SCHED_READ_DT >=:S-SPMRSCH-IN-DATA.START-DT                       AND                           SCHED_READ_DT<=:S-SPMRSCH-IN-DATA.END-DT                       AND                           SCHED_READ_DT<=:S-SPMRSCH-IN-DATA.PROCESS-DT                       ORDER BY                           SCHED_READ_DT DESC");

      this.bbsr1sspmrschcsr.bind("S-SPMRSCH-IN-DATA.MR-CYC-CD", mrCycCd);
      this.bbsr1sspmrschcsr.bind("S-SPMRSCH-IN-DATA.START-DT", startDt);
      this.bbsr1sspmrschcsr.bind("S-SPMRSCH-IN-DATA.END-DT", endDt);
      this.bbsr1sspmrschcsr.bind("S-SPMRSCH-IN-DATA.PROCESS-DT", processDt);
      this.bbsr1sspmrschcsr.open();
      // The log line runs after the cursor has opened, so it records the inputs that were actually
      // bound.
      logger.info("$$**** IN OPEN  perform_ZS500_SETUP_SQL_S_SPMRSCH INPUT : sSpmrschInData *****" + sSpmrschInData);
    }
    else if (sqlAction.isActionFetch()) {
      SSpmrsch.SSpmrschOutData sSpmrschOutData = getSSpmrsch().refSSpmrschOutData();
      
      StringField schedReadDt = sSpmrschOutData.refSchedReadDt();

      this.bbsr1sspmrschcsr.fetchRow();
      this.bbsr1sspmrschcsr.getColumn(1, schedReadDt);
      logger.info("$$**** IN FETCH  perform_ZS500_SETUP_SQL_S_SPMRSCH schedReadDt *****" + schedReadDt);
    }
    else if (sqlAction.isActionClose()) {
      if (this.bbsr1sspmrschcsr != null) {
        this.bbsr1sspmrschcsr.close();
      }
      this.bbsr1sspmrschcsr = null;
      logger.info("$$**** IN CLOSE perform_ZS500_SETUP_SQL_S_SPMRSCH *****");
    }
    else {
      logger.info("$$**** IN  ERROR Dperform_ZS500_SETUP_SQL_S_SPMRSCH *****");
      getSubSystemMessageNumber().setCommSqlStmtInv();
    } 

    logger.info("$$**** IN END perform_ZS500_SETUP_SQL_S_SPMRSCH *****");
  }

  protected void perform_ZS510_SETUP_SQL_S_MRCYCOV()
  {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();

    if (sqlAction.isActionOpen()) {
      SMrcycov.SMrcycovInData sMrcycovInData = getSMrcycov().refSMrcycovInData();
      
      StringField refDt = sMrcycovInData.refRefDt();
      StringField saId = sMrcycovInData.refSaId();

      // The subquery picks, per relationship type, the latest active effective date on or before
      // REF-DT. Only those rows whose SPR has OVRD_MR_CYC_SW 'Y' survive the outer filter, so
      // zero, one or several rows (one per relationship type) can come back.
      this.bbsr1smrcycovcsr = createCursor(getSMrcycov().refSqlName(), 
        "                       SELECT                           SAREL.SA_REL_ID,                           SAREL.MR_CYC_CD                       FROM                           CI_SA_REL SAREL,                           CI_SPR SPR                       WHERE                           SAREL.SPR_CD = SPR.SPR_CD                       AND SAREL.SA_ID = :S-MRCYCOV-IN-DATA.SA-ID                       AND SAREL.SA_REL_STATUS_FLG = 'A'                       AND SPR.OVRD_MR_CYC_SW = 'Y'                       AND SAREL.EFFDT =                           (                            SELECT                               MAX (SAR.EFFDT)                            FROM                               CI_SA_REL SAR                            WHERE                               SAR.SA_ID = :S-MRCYCOV-IN-DATA.SA-ID                               AND SAR.EFFDT <=                                       :S-MRCYCOV-IN-DATA.REF-DT                               AND SAR.SA_REL_STATUS_FLG = 'A'                               AND SAR.SA_REL_TYPE_CD =                                       SAREL.SA_REL_TYPE_CD                           )");

      this.bbsr1smrcycovcsr.bind("S-MRCYCOV-IN-DATA.SA-ID", saId);
      this.bbsr1smrcycovcsr.bind("S-MRCYCOV-IN-DATA.REF-DT", refDt);
      this.bbsr1smrcycovcsr.open();
    }
    else if (sqlAction.isActionFetch()) {
      SMrcycov.SMrcycovOutData sMrcycovOutData = getSMrcycov().refSMrcycovOutData();
      
      StringField mrCycCd = sMrcycovOutData.refMrCycCd();
      StringField saRelId = sMrcycovOutData.refSaRelId();

      this.bbsr1smrcycovcsr.fetchRow();
      this.bbsr1smrcycovcsr.getColumn(1, saRelId);
      this.bbsr1smrcycovcsr.getColumn(2, mrCycCd);
    }
    else if (sqlAction.isActionClose()) {
      if (this.bbsr1smrcycovcsr != null) {
        this.bbsr1smrcycovcsr.close();
      }
      this.bbsr1smrcycovcsr = null;
    }
    else {
      getSubSystemMessageNumber().setCommSqlStmtInv();
    } 
  }

  protected void perform_ZS520_SETUP_SQL_S_BCSCNT()
  {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();

    // This statement supports only the select action. Open, fetch and close fall through to the
    // invalid-statement message.
    if (sqlAction.isActionSelect()) {
      SBcscnt.SBcscntInData sBcscntInData = getSBcscnt().refSBcscntInData();
      NumberField bcsCnt = getSBcscnt().refSBcscntOutData().refBcsCnt();
      StringField billCycCd = sBcscntInData.refBillCycCd();
      StringField cutoffDt = sBcscntInData.refCutoffDt();

      // The window is start-inclusive and end-exclusive. A window from the 1st to the 10th counts
      // for a cutoff of the 1st through the 9th but not for the 10th. No matching window yields a
      // count of 0, not an empty result.
      SingleSelect select = createSingleSelect(getSBcscnt().refSqlName(), 
        "                   SELECT                       COUNT(*)                   FROM                           CI_BILL_CYC_SCH                   WHERE                       WIN_START_DT <= :S-BCSCNT-IN-DATA.CUTOFF-DT                   AND WIN_END_DT >   :S-BCSCNT-IN-DATA.CUTOFF-DT                   AND BILL_CYC_CD = :S-BCSCNT-IN-DATA.BILL-CYC-CD");

      select.bind("S-BCSCNT-IN-DATA.CUTOFF-DT", cutoffDt);
      select.bind("S-BCSCNT-IN-DATA.BILL-CYC-CD", billCycCd);

      select.executeSelect();
      select.getColumn(1, bcsCnt);
    }
    else {
      getSubSystemMessageNumber().setCommSqlStmtInv();
    } 
  }

  protected void perform_ZS530_SETUP_SQL_S_BSEGS()
  {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();

    if (sqlAction.isActionOpen()) {
      SBsegs.SBsegsInData sBsegsInData = getSBsegs().refSBsegsInData();
      
      StringField estDt = sBsegsInData.refEstDt();
      StringField saId = sBsegsInData.refSaId();

      // Only segments with status '50' or '40' whose END_DT is strictly before EST-DT are
      // returned. A segment ending on EST-DT itself is excluded. Newest start date comes first.
      this.bbsr1sbsegscsr = createCursor(getSBsegs().refSqlName(), 
        "                       SELECT                           START_DT,                           END_DT,                           EST_SW                       FROM                           CI_BSEG                       WHERE                           SA_ID = :S-BSEGS-IN-DATA.SA-ID                       AND BSEG_STAT_FLG IN ('50','40')                       AND END_DT < :S-BSEGS-IN-DATA.EST-DT                       ORDER BY                           START_DT DESC");

      this.bbsr1sbsegscsr.bind("S-BSEGS-IN-DATA.SA-ID", saId);
      this.bbsr1sbsegscsr.bind("S-BSEGS-IN-DATA.EST-DT", estDt);
      this.bbsr1sbsegscsr.open();
    }
    else if (sqlAction.isActionFetch()) {
      SBsegs.SBsegsOutData sBsegsOutData = getSBsegs().refSBsegsOutData();
      
      StringField endDt = sBsegsOutData.refEndDt();
      StringField startDt = sBsegsOutData.refStartDt();
      YesNoStringField estSw = sBsegsOutData.refEstSw();

      this.bbsr1sbsegscsr.fetchRow();
      // Start date is fetched with a null indicator so a NULL column sets the indicator instead of
      // filling the field.
      this.bbsr1sbsegscsr.getColumn(1, startDt, getIndVars().refSBsegsIndStartDt());
      this.bbsr1sbsegscsr.getColumn(2, endDt, getIndVars().refSBsegsIndStartDt());
      this.bbsr1sbsegscsr.getColumn(3, estSw);
    }
    else if (sqlAction.isActionClose())
    {
      if (this.bbsr1sbsegscsr != null) {
        this.bbsr1sbsegscsr.close();
      }
      this.bbsr1sbsegscsr = null;
    }
    else
    {
      getSubSystemMessageNumber().setCommSqlStmtInv();
    } 
  }

    /**
     * Counts register-read rows with READ_TYPE_FLG '20' for one meter configuration. Only the
     * select action is accepted.
     */
    protected void perform_ZS540_SETUP_SQL_S_NRCNT() {

        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlInfoVal = getZSQLN().refSqlInfo().refSqlAction();

        if (!sqlInfoVal.isActionSelect()) {
            getSubSystemMessageNumber().setCommSqlStmtInv();
            return;
        }

        SNrcnt.SNrcntInData sNrcntInData = getSNrcnt().refSNrcntInData();
        NumberField nrCnt = getSNrcnt().refSNrcntOutData().refNrCnt();
        StringField installReadDttm = sNrcntInData.refInstallReadDttm();
        StringField mtrConfigId = sNrcntInData.refMtrConfigId();
        StringField removalReadDttm = sNrcntInData.refRemovalReadDttm();
        StringField rspEndDttm = sNrcntInData.refRspEndDttm();
        StringField rspStartDttm = sNrcntInData.refRspStartDttm();

        // Both BETWEEN ranges must hold, so the effective window is their overlap, inclusive at
        // each end. For example, if the RSP window covers days 1–31 and install and removal are on
        // days 10 and 20, only reads from day 10 to day 20 count. The count is of joined
        // CI_MR/CI_REG_READ rows, so one meter read with several matching register reads counts
        // once per register read.
        SingleSelect sqlQuery = createSingleSelect(getSNrcnt().refSqlName(),
                "                   SELECT                       COUNT(*)"
                        + "                       FROM                           CI_MR A,"
                        + "                           CI_REG_READ B                       WHERE                           A.MTR_CONFIG_ID"
                        + "                               =:S-NRCNT-IN-DATA.MTR-CONFIG-ID                       AND"
                        + "                           A.READ_DTTM BETWEEN"
                        + "                           :S-NRCNT-IN-DATA.RSP-START-DTTM AND"
                        + "                           :S-NRCNT-IN-DATA.RSP-END-DTTM                       AND"
                        + "                           A.READ_DTTM BETWEEN"
                        + "                           :S-NRCNT-IN-DATA.INSTALL-READ-DTTM AND"
                        + "                           :S-NRCNT-IN-DATA.REMOVAL-READ-DTTM                       AND"
                        + "                           B.READ_TYPE_FLG = '20'                       AND"
                        + "                           A.MR_ID = B.MR_ID");

        sqlQuery.bind("S-NRCNT-IN-DATA.MTR-CONFIG-ID", mtrConfigId);
        sqlQuery.bind("S-NRCNT-IN-DATA.RSP-START-DTTM", rspStartDttm);
        sqlQuery.bind("S-NRCNT-IN-DATA.RSP-END-DTTM", rspEndDttm);
        sqlQuery.bind("S-NRCNT-IN-DATA.INSTALL-READ-DTTM", installReadDttm);
        sqlQuery.bind("S-NRCNT-IN-DATA.REMOVAL-READ-DTTM", removalReadDttm);

        // COUNT(*) yields a row even when nothing matches, so nrCnt receives 0 rather than being
        // left unset.
        sqlQuery.executeSelect();
        sqlQuery.getColumn(1, nrCnt);
    }

    /**
     * Fetches the bill-segment end read for one meter read and register. The join is on
     * END_REG_READ_ID, so only a register read used as a segment's end read is returned. Only the
     * select action is accepted.
     */
    protected void perform_ZS550_SETUP_SQL_S_BSREAD1() {

        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlInfoVal = getZSQLN().refSqlInfo().refSqlAction();

        if (!sqlInfoVal.isActionSelect()) {
            getSubSystemMessageNumber().setCommSqlStmtInv();
            return;
        }

        SBsread1.SBsread1InData sBsread1InData = getSBsread1().refSBsread1InData();
        SBsread1.SBsread1OutData sBsread1OutData = getSBsread1().refSBsread1OutData();
        FieldCICMRTF8 readTypeFlg = sBsread1OutData.refReadTypeFlg();
        NumberField regReading = sBsread1OutData.refRegReading();
        StringField bsegId = sBsread1InData.refBsegId();
        StringField mrId = sBsread1InData.refMrId();
        StringField readDttm = sBsread1OutData.refReadDttm();
        StringField regId = sBsread1InData.refRegId();
        StringField regReadId = sBsread1OutData.refRegReadId();
        StringField spId = sBsread1InData.refSpId();

        SingleSelect sqlQuery = createSingleSelect(getSBsread1().refSqlName(),
                "                   SELECT                       BR.END_REG_READ_ID,"
                        + "                       RR.READ_TYPE_FLG,                       BR.END_READ_DTTM,"
                        + "                       BR.END_REG_READING                   FROM                        CI_REG_READ RR,"
                        + "                        CI_BSEG_READ BR                   WHERE                       RR.MR_ID = :S-BSREAD1-IN-DATA.MR-ID"
                        + "                       AND RR.REG_ID = :S-BSREAD1-IN-DATA.REG-ID"
                        + "                       AND BR.BSEG_ID = :S-BSREAD1-IN-DATA.BSEG-ID"
                        + "                       AND BR.SP_ID = :S-BSREAD1-IN-DATA.SP-ID"
                        + "                       AND BR.END_REG_READ_ID = RR.REG_READ_ID");

        sqlQuery.bind("S-BSREAD1-IN-DATA.MR-ID", mrId);
        sqlQuery.bind("S-BSREAD1-IN-DATA.REG-ID", regId);
        sqlQuery.bind("S-BSREAD1-IN-DATA.BSEG-ID", bsegId);
        sqlQuery.bind("S-BSREAD1-IN-DATA.SP-ID", spId);
        sqlQuery.executeSelect();
        // Column order must match the SELECT list: end read ID, read type, end date/time, end
        // reading.
        sqlQuery.getColumn(1, regReadId);
        sqlQuery.getColumn(2, readTypeFlg);
        sqlQuery.getColumn(3, readDttm);
        sqlQuery.getColumn(4, regReading);

    }

    /**
     * Same end-read lookup as S-BSREAD1, but keyed directly by register-read ID. It does not touch
     * CI_REG_READ, so no read type is returned. Only the select action is accepted.
     */
    protected void perform_ZS550_SETUP_SQL_S_BSREAD2() {

        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlInfoVal = getZSQLN().refSqlInfo().refSqlAction();

        if (!sqlInfoVal.isActionSelect()) {
            getSubSystemMessageNumber().setCommSqlStmtInv();
            return;
        }

        SBsread2.SBsread2InData sBsread2InData = getSBsread2().refSBsread2InData();
        SBsread2.SBsread2OutData sBsread2OutData = getSBsread2().refSBsread2OutData();
        NumberField regReading = sBsread2OutData.refRegReading();
        StringField bsegId = sBsread2InData.refBsegId();
        StringField readDttm = sBsread2OutData.refReadDttm();
        StringField regReadId = sBsread2InData.refRegReadId();
        StringField spId = sBsread2InData.refSpId();

        SingleSelect sqlQuery = createSingleSelect(getSBsread2().refSqlName(),
                "                   SELECT                       BR.END_READ_DTTM,"
                        + "                       BR.END_REG_READING                   FROM                        CI_BSEG_READ BR"
                        + "                   WHERE                       BR.BSEG_ID = :S-BSREAD2-IN-DATA.BSEG-ID"
                        + "                       AND BR.SP_ID = :S-BSREAD2-IN-DATA.SP-ID                       AND BR.END_REG_READ_ID"
                        + "                           = :S-BSREAD2-IN-DATA.REG-READ-ID");

        sqlQuery.bind("S-BSREAD2-IN-DATA.BSEG-ID", bsegId);
        sqlQuery.bind("S-BSREAD2-IN-DATA.SP-ID", spId);
        sqlQuery.bind("S-BSREAD2-IN-DATA.REG-READ-ID", regReadId);
        sqlQuery.executeSelect();
        sqlQuery.getColumn(1, readDttm);
        sqlQuery.getColumn(2, regReading);

    }

    /**
     * Open, fetch and close of the scheduled-read-date cursor are selected by the ZSQLN action.
     * Open must come before fetch, because fetch uses bbsr1schrdcsr without a null check.
     */
    protected void perform_ZS560_SETUP_SQL_S_SCHRD() {

        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlInfoVal = getZSQLN().refSqlInfo().refSqlAction();

        if (sqlInfoVal.isActionOpen()) {
            SSchrd.SSchrdInData sSchrdInData = getSSchrd().refSSchrdInData();

            // A blank input is bound as SQL NULL through its indicator. The indicator is decided
            // from StartDttm but applied when START-DTTM-R is bound at 236, so a blank StartDttm
            // makes START-DTTM-R NULL whatever StartDttmR holds. StopDttm and STOP-DTTM-R are
            // paired the same way.
            NullIndicator sSchrdIndStartDttm = getIndVars().refSSchrdIndStartDttm();
            SSchrd.SSchrdInData.StartDttm startDttm = sSchrdInData.refStartDttm();
            if (startDttm.rawIsSpaces()) {
                sSchrdIndStartDttm.setIndNull();
            } else {
                sSchrdIndStartDttm.setIndOk();
            }

            NullIndicator sSchrdIndStopDttm = getIndVars().refSSchrdIndStopDttm();
            SSchrd.SSchrdInData.StopDttm stopDttm = sSchrdInData.refStopDttm();
            if (stopDttm.rawIsSpaces()) {
                sSchrdIndStopDttm.setIndNull();
            } else {
                sSchrdIndStopDttm.setIndOk();
            }

            NullIndicator sSchrdIndSchedStart = getIndVars().refSSchrdIndSchedStart();
            StringField schedStartDt = sSchrdInData.refSchedStartDt();
            if (schedStartDt.isSpaces()) {
                sSchrdIndSchedStart.setIndNull();
            } else {
                sSchrdIndSchedStart.setIndOk();
            }

            NullIndicator sSchrdIndSchedStop = getIndVars().refSSchrdIndSchedStop();
            StringField schedStopDt = sSchrdInData.refSchedStopDt();
            if (schedStopDt.isSpaces()) {
                sSchrdIndSchedStop.setIndNull();
            } else {
                sSchrdIndSchedStop.setIndOk();
            }

            StringField excludeOffsetDays = sSchrdInData.refExcludeOffsetDays();
            StringField saId = sSchrdInData.refSaId();
            StringField startDttmR = sSchrdInData.refStartDttmR();
            StringField stopDttmR = sSchrdInData.refStopDttmR();

            // Any comparison with a NULL bind is unknown, so a blank stop date or a blank schedule
            // start or stop date returns no rows. A blank start date drops only links whose
            // STOP_DTTM is set. DISTINCT collapses dates shared by several service points on the
            // same read cycle, and rows come back in ascending date order.
            bbsr1schrdcsr = createCursor(
                    getSSchrd().refSqlName(),
                    "                       SELECT DISTINCT                           D.SCHED_READ_DT"
                            + "                       FROM                           CI_SA_SP A,"
                            + "                           CI_SP B,"
                            + "                           CI_SP_TYPE C,"
                            + "                           CI_MR_SCHED D"
                            + "                       WHERE                           A.SA_ID=:S-SCHRD-IN-DATA.SA-ID"
                            + "                       AND                           A.USAGE_FLG IN ('+','-')"
                            + "                       AND                           (A.START_DTTM IS NOT NULL AND"
                            + "                           A.START_DTTM<=:S-SCHRD-IN-DATA.STOP-DTTM-R)"
                            + "                       AND                           (A.STOP_DTTM IS NULL OR"
                            + "                           (A.STOP_DTTM IS NOT NULL AND"
                            + "                           A.STOP_DTTM>=:S-SCHRD-IN-DATA.START-DTTM-R))"
                            + "                       AND                           A.SP_ID=B.SP_ID"
                            + "                       AND                           B.SP_TYPE_CD=C.SP_TYPE_CD"
                            + "                       AND                           C.SP_SUBTYPE_FLG='M'"
                            + "                       AND                           B.MR_CYC_CD = D.MR_CYC_CD"
                            + "                       AND("
                            + "                           ('Y' <> :S-SCHRD-IN-DATA.EXCLUDE-OFFSET-DAYS"
                            + "                       AND                           D.SCHED_READ_DT >"
                            + "                                       :S-SCHRD-IN-DATA.SCHED-START-DT"
                            + "                           )"
                            + "                           OR"
                            + "                           ("
                            + "                           'Y' = :S-SCHRD-IN-DATA.EXCLUDE-OFFSET-DAYS"
                            + "                       AND                           D.SCHED_READ_DT >="
                            + "                                       :S-SCHRD-IN-DATA.SCHED-START-DT"
                            + "                           )"
                            + "                       )"
                            + "                       AND                           D.SCHED_READ_DT <="
                            + "                                       :S-SCHRD-IN-DATA.SCHED-STOP-DT"
                            + "                      AND ("
                            + "                           ( 'Y' <> :S-SCHRD-IN-DATA.EXCLUDE-OFFSET-DAYS"
                            + "                      AND                           D.SCHED_READ_DT >        (TO_DATE((TO_CHAR(A.START_DTTM, 'YYYYMMDD')),'YYYYMMDD'))"
                            + "                          )"
                            + "                       OR                           ( 'Y' =  :S-SCHRD-IN-DATA.EXCLUDE-OFFSET-DAYS"
                            + "                       AND                           D.SCHED_READ_DT >=        (TO_DATE((TO_CHAR(A.START_DTTM, 'YYYYMMDD')),'YYYYMMDD'))"
                            + "                           )"
                            + "                      )"
                            + "                       AND                           (    A.STOP_DTTM IS NULL"
                            + "                             OR (     A.STOP_DTTM IS NOT NULL"
                            + "                                  AND D.SCHED_READ_DT <=        (TO_DATE((TO_CHAR(A.STOP_DTTM, 'YYYYMMDD')),'YYYYMMDD')) ) )"
                            + "               ORDER BY                           D.SCHED_READ_DT");

            bbsr1schrdcsr.bind("S-SCHRD-IN-DATA.SA-ID", saId);
            bbsr1schrdcsr.bind("S-SCHRD-IN-DATA.STOP-DTTM-R", stopDttmR, getIndVars().refSSchrdIndStopDttm());
            bbsr1schrdcsr.bind("S-SCHRD-IN-DATA.START-DTTM-R", startDttmR, getIndVars().refSSchrdIndStartDttm());
            bbsr1schrdcsr.bind("S-SCHRD-IN-DATA.EXCLUDE-OFFSET-DAYS", excludeOffsetDays);
            bbsr1schrdcsr.bind("S-SCHRD-IN-DATA.SCHED-START-DT", schedStartDt, getIndVars().refSSchrdIndSchedStart());
            bbsr1schrdcsr.bind("S-SCHRD-IN-DATA.SCHED-STOP-DT", schedStopDt, getIndVars().refSSchrdIndSchedStop());

            bbsr1schrdcsr.open();

        } else if (sqlInfoVal.isActionFetch()) {

            StringField schedReadDt = getSSchrd().refSSchrdOutData().refSchedReadDt();

            bbsr1schrdcsr.fetchRow();
            // Fills the output date and its indicator from the current row. End of data is left to
            // the cursor and the caller's status handling.
            bbsr1schrdcsr.getColumn(1, schedReadDt, getIndVars().refSSchrdIndSchedRdDt());

        } else if (sqlInfoVal.isActionClose()) {
            // The null check lets close run before any open or run twice. Resetting to null makes
            // a later fetch fail until the cursor is reopened.
            if (bbsr1schrdcsr != null) {
                bbsr1schrdcsr.close();
            }

            bbsr1schrdcsr = null;
        } else {
            // Any action other than open, fetch or close only sets the invalid-statement message.
            getSubSystemMessageNumber().setCommSqlStmtInv();
        }
    }

    /**
     * These delegate to standard subprograms, passing this program so they work on its own
     * records.
     */
    public void perform_ZC000_CLOSE_LOCAL_CURSORS() {
        SubprogramCICZCLCR.perform_ZC000_CLOSE_LOCAL_CURSORS(this);
    }

    public void perform_ZM000_LOG_MESSAGE() {
        SubprogramCICZLOGM.perform_ZM000_LOG_MESSAGE(this);
    }

    public void perform_ZM100_OVERRIDE_MESSAGE() {
        SubprogramCICZLOGM.perform_ZM100_OVERRIDE_MESSAGE(this);
    }

    public void perform_ZZ000_SQL_ERROR() {
        SubprogramCICZSQLE.perform_ZZ000_SQL_ERROR(this);
    }

    public void perform_ZZ888_DISPLAY_SQL_INFO() {
        SubprogramCICZSQLE.perform_ZZ888_DISPLAY_SQL_INFO(this);
    }

    public void perform_ZZ999_EXIT_PROGRAM() {
        SubprogramCICZDPEX.perform_ZZ999_EXIT_PROGRAM(this);
    }

    /**
     * BSRDC is reset when its count is non-numeric or above zero. A count of exactly 0, or a
     * negative one, leaves the record as it is. For example, a count of 3 is reset and a count of
     * 0 is kept.
     */
    protected void perform_ZA010_INITIALIZE_BSRDC() {
        NumberField billSegmentReadCnt = getBSRDC().refBillSegmentReadCnt();
        if (!billSegmentReadCnt.isNumeric()) {
            getBSRDC().initialize();
        } else if (billSegmentReadCnt.greaterThan(0L)) {

            getBSRDC().initialize();
        }

    }

	    /**
	     * Each holder takes its record once, when the program object is built. The getter then
	     * returns that same instance on every call.
	     */
	    private static final RecordFactory.RecordCacheKey S_MTRSTA2_KEY = new RecordFactory.RecordCacheKey();
	    private static final RecordFactory<SMtrsta2> S_MTRSTA2_FACTORY = RecordFactory.getFactory(SMtrsta2.class);
	    private final SMtrsta2 _sMtrsta2 = S_MTRSTA2_FACTORY.getCachedInstance(S_MTRSTA2_KEY);
	    public SMtrsta2 getSMtrsta2() {
	        return _sMtrsta2;
	    }
	    
	    private static final RecordFactory.RecordCacheKey S_MTRHIST_KEY = new RecordFactory.RecordCacheKey();
	    private static final RecordFactory<SMtrHist> S_MTRHIST_FACTORY = RecordFactory.getFactory(SMtrHist.class);
	    private final SMtrHist _sMtrHist = S_MTRHIST_FACTORY.getCachedInstance(S_MTRHIST_KEY);
	    public SMtrHist getSMtrHist() {
	        return _sMtrHist;
	    }
	    
    private static final RecordFactory.RecordCacheKey S_SPMHID_KEY = new RecordFactory.RecordCacheKey();
    private static final RecordFactory<SSpHID> S_SPMHID_FACTORY = RecordFactory.getFactory(SSpHID.class);
    private final SSpHID _sSpHID = S_SPMHID_FACTORY.getCachedInstance(S_SPMHID_KEY);
    public SSpHID getSSpHID() {
        return _sSpHID;
    }	
    
    private static final RecordFactory.RecordCacheKey S_GETSACH_KEY = new RecordFactory.RecordCacheKey(); 
    private static final RecordFactory<SGetSACH> S_GETSACH_FACTORY = RecordFactory.getFactory(SGetSACH.class); 
    private final SGetSACH _sGetSACH = S_GETSACH_FACTORY.getCachedInstance(S_GETSACH_KEY); 

    public SGetSACH getSGetSACH() { 
        return _sGetSACH;
    }
    
    /***************** For meter status check ************************/
    
	
    protected void perform_MF010_CHECK_MTR_STATUS() {

    	logger.info("$$****START perform_MF010_CHECK_MTR_STATUS getBBSR1() ***"+getBBSR1());
        

        SMtrStat.SMtrStatInData mtrStatInData = getSMtrStat().refSMtrStatnData();
        RecordCICTFCON         t10FeatCon = getTFCON();
        
        // These are cleared first so values left by an earlier call on this program object cannot
        // carry into this run.
        mtrStatInData.initialize();
        getWWork().refWMtrStatusTemp().initialize();
        getWWork().refWMtrReadTypeTemp().initialize();
        t10FeatCon.initialize();

       RecordCMCBBSR1Fragment.InputWrk cmcbbsr1 = getBBSR1().refInputWrk();

        // Set after TFCON was initialized at 339 and before XC010 runs, so the feature-config
        // routine sees this call's WFM name and option type.
        t10FeatCon.refInputWrk().refWfmName().setValue(cmcbbsr1.refWfmName());
        t10FeatCon.refInputWrk().refInputOptType().setValue(cmcbbsr1.refInputOptType());
        
        logger.info("$$****WFM-NAME OF INPUT-WRK OF BBSR1 "+cmcbbsr1.refWfmName()+"recordCICTFCON.refInputWrk().refWfmName() "+t10FeatCon.refInputWrk().refWfmName()+"****");
        
        perform_XC010_FEATURE_CONFIG_RTN();//xc010-feature-config-rtn
        
        WFlags.SMtrSTATStatusFlgStringField mtrStatusFlgStringField = getWFlags().refSMtrSTATStatusFlg();

        // The flag must start at init before the first XQ230 call. The loop then depends on XQ230
        // eventually setting no-more, and would not end otherwise.
        mtrStatusFlgStringField.setSMtrSTATInit();  //*** SET S-MTRSTAT-INIT TO TRUE
        logger.info("$$****  SET S-MTRSTAT-INIT TO TRUE ***");

        SLspmcfg.SLspmcfgOutData lspmcfgOutData = getSLspmcfg().refSLspmcfgOutData();
       StringField MtrConfigId = lspmcfgOutData.refMtrConfigId();
        // Input dates come from two places: the config ID and install date from S-LSPMCFG output,
        // and the RSP window and removal date from W-WORK.
        mtrStatInData.refMtrConfigId().setValue(MtrConfigId);

        StringField RspStartDttm = getWWork().refRspStartDttm();
        mtrStatInData.refRspStartDate().setValue(RspStartDttm);

        StringField RspEndDttm = getWWork().refRspEndDttm();
        mtrStatInData.refRspEndDate().setValue(RspEndDttm);

        StringField InstallReadDttm = lspmcfgOutData.refInstallReadDttm();
        mtrStatInData.refInstallReadDttm().setValue(InstallReadDttm);

        StringField RemovalReadDttm = getWWork().refRemovalReadDttm();
        mtrStatInData.refRemovalReadDttm().setValue(RemovalReadDttm);
        logger.info("$$*****In perform_MF010_CHECK_MTR_STATUS mtrStatOutData "+mtrStatInData);
        
        this.perform_XQ230_GET_MTR_STAT();  

        while(!mtrStatusFlgStringField.isSMtrSTATNoMore()){
        	logger.info("$$*****In perform_MF010_CHECK_MTR_STATUS after perform_XQ230_GET_MTR_STAT LOOP:: "); 
        	this.perform_XQ230_GET_MTR_STAT();
        }
        
        // Output is read only after the loop, so it holds whatever the last XQ230 call left in it.
        SMtrStat.SMtrStatOutData mtrStatOutData = getSMtrStat().refSMtrStatOutData();

        // Status and read type are copied into the temporaries before MF050 and MF070 run, which
        // is the order those routines are called in.
        StringField MtrStatFlgTemp = getWWork().refWMtrStatusTemp();
        MtrStatFlgTemp.setValue(mtrStatOutData.refMtrStatusFlg());
        
        logger.info("$$***** In perform_MF010_CHECK_MTR_STATUS mtrStatOutData "+mtrStatOutData+" mtrStatOutData.refMtrStatusFlg() "+mtrStatOutData.refMtrStatusFlg()+" ***");
        StringField MtrReadTypeTemp = getWWork().refWMtrReadTypeTemp();
        MtrReadTypeTemp.setValue(mtrStatOutData.refReadTypeFlg());
        
        perform_MF050_DET_MTR_EVT_FLG();    /** MF050-DET-MTR-EVT-FLG **/
        
        perform_MF070_STATUS_RDTYP_CHECK();
        FieldCICOENF8 wMtrFlg = getWWork().refWMtrFlg(); 
        
        // An estimate is tried only when MF050/MF070 left W-MTR-FLG set to the install meter
        // event.
        if(wMtrFlg.isSpMtrEvtInstall())
        {
            logger.info("$$**** DISPLAY called from DET-SP-END-READ-EXIT 3 ***");
            this.perform_ME400_TRY_TO_ESTIMATE();
         }
        logger.info("$$**** END perform_MF010_CHECK_MTR_STATUS ***");
        
    }

  /**
   * Get Meter Status Event for the Service Point
   *
   * Method Name: XQ230-GET-MTR-STAT
   */
  protected void perform_XQ230_GET_MTR_STAT() {
    logger.info("$$*** IN START perform_XQ230_GET_MTR_STAT ****");
    final RecordCICZSQLNFragment.SqlInfo sqlInfo = this.getZSQLN().refSqlInfo();

    final RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    final StringField sqlNameOfSMTRSTAT = this.getSMtrStat().refSqlName();
    final StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    final RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    final StringField errSection = this.getZSQLN().refMsgInfo().refErrSection();

    logger.info("$$**** Futher Calling perform_ZS000_EXEC_SQL..................... ***");
    final WFlags.SMtrSTATStatusFlgStringField mtrSTATStatusFlgStringField = this.getWFlags().refSMtrSTATStatusFlg();
    logger.info("$$****  mtrSTATStatusFlgStringField ***" + mtrSTATStatusFlgStringField);
    // This routine keeps a cursor state in SMtrSTATStatusFlg. Init opens the cursor and moves to
    // More. More fetches one row per call. End of data moves to NoMore, and the cursor is closed
    // in that same call. Once the flag is NoMore, later calls neither reopen nor fetch until the
    // flag is set back to Init.
    if (mtrSTATStatusFlgStringField.isSMtrSTATInit()) {
      logger.info("$$****  mtrSTATStatusFlgStringField isSMtrSTATInit ***");
      // EXEC_SQL begin
      sqlAction.setActionOpen();
      sqlNameOfZsqln.setValue(sqlNameOfSMTRSTAT);
      this.perform_ZS000_EXEC_SQL();
      // EXEC_SQL end

      logger.info("$$****  mtrSTATStatusFlgStringField isSMtrSTATInit after perform_ZS000_EXEC_SQL ***");
      logger.info("$$***#######***");
      logger.info(sqlRtncd.isRtncdOk());
      logger.info(sqlRtncd.isRtncdEnd());
      logger.info("$$***#########***");
      if (sqlRtncd.isRtncdOk()) {
        mtrSTATStatusFlgStringField.setSMtrSTATMore();
        logger.info(
            "$$****  mtrSTATStatusFlgStringField isSMtrSTATInit after perform_ZS000_EXEC_SQL SET mtrSTATStatusFlgStringField.setSMtrSTATMore() ***");

      } else {
        errSection.setValue("XQ230 OPEN");
        this.perform_ZZ000_SQL_ERROR();
      }
    }
    logger.info("$$***###isSMtrSTATMore START ####***");
    logger.info(sqlRtncd.isRtncdOk());
    logger.info(sqlRtncd.isRtncdEnd());
    logger.info(mtrSTATStatusFlgStringField.isSMtrSTATMore());
    logger.info(mtrSTATStatusFlgStringField.isSMtrSTATNoMore());
    logger.info("$$***#####isSMtrSTATMore END####***");
    if (mtrSTATStatusFlgStringField.isSMtrSTATMore()) {
      // FETCH begin()
      logger.info("$$****  mtrSTATStatusFlgStringField isSMtrSTATMore ***");
      // The output area is cleared before each fetch so that an end-of-data or failed fetch does
      // not leave the previous row's values behind.
      this.getSMtrStat().refSMtrStatOutData().initialize();
      sqlAction.setActionFetch();
      sqlNameOfZsqln.setValue(sqlNameOfSMTRSTAT);
      this.perform_ZS000_EXEC_SQL();

      if (sqlRtncd.isRtncdOk()) {

      } else if (sqlRtncd.isRtncdEnd()) {
        mtrSTATStatusFlgStringField.setSMtrSTATNoMore();
      } else {
        errSection.setValue("XQ230 FETCH");
        this.perform_ZZ000_SQL_ERROR();
      }
      // FETCH end()
    }

    logger.info("$$***####isSMtrSTATNoMore ###***");
    logger.info(sqlRtncd.isRtncdOk());
    logger.info(sqlRtncd.isRtncdEnd());
    logger.info(mtrSTATStatusFlgStringField.isSMtrSTATMore());
    logger.info(mtrSTATStatusFlgStringField.isSMtrSTATNoMore());
    logger.info("$$***#####isSMtrSTATNoMore  ####***");

    if (mtrSTATStatusFlgStringField.isSMtrSTATNoMore()) {
      logger.info("$$****  mtrSTATStatusFlgStringField isSMtrSTATNoMore ***");
      // CLOSE begin()
      sqlAction.setActionClose();
      sqlNameOfZsqln.setValue(sqlNameOfSMTRSTAT);
      this.perform_ZS000_EXEC_SQL();

      if (sqlRtncd.isRtncdOk()) {

      } else {
        errSection.setValue("XQ230 CLOSE");
        this.perform_ZZ000_SQL_ERROR();
      }
      // CLOSE end()
    }
    logger.info("$$*** IN END perform_XQ230_GET_MTR_STAT ****");
  }

  /**
   * Get feature Config Values
   *
   * Method Name: XC010-FEATURE-CONFIG-RTN
   */
  protected void perform_XC010_FEATURE_CONFIG_RTN() {
    logger.info("$$****IN START perform_XC010_FEATURE_CONFIG_RTN  *****");
    // Fills TFCON with the feature option entries. MF070 reads its option count and values from
    // TFCON.
    ProgramCIPTFCON.invoke(this.getStandardParameters(), this.getTFCON());
    logger.info("$$****IN END perform_XC010_FEATURE_CONFIG_RTN  *****");
  }

  /**
   * Cached S-MTRSTAT record
   */
  private static final RecordFactory.RecordCacheKey S_MTRSTAT_KEY = new RecordFactory.RecordCacheKey();
  private static final RecordFactory<SMtrStat> S_MTRSTAT_FACTORY = RecordFactory.getFactory(SMtrStat.class);
  /**
   * Each program instance gets its record from the factory cache under S_MTRSTAT_KEY, and
   * getSMtrStat returns that same instance on every call.
   */
  private final SMtrStat _sSMtrStat = S_MTRSTAT_FACTORY.getCachedInstance(S_MTRSTAT_KEY);

  public SMtrStat getSMtrStat() {
    return _sSMtrStat;
  }

  /**
   * Get Meter Status Event for the Service Point
   *
   * Method Name: XQ235-GET-MTR-STA2
   */
  protected void perform_XQ235_GET_MTR_STA2() {
    logger.info("$$*** IN START perform_XQ235_GET_MTR_STA2 ****");
    final RecordCICZSQLNFragment.SqlInfo sqlInfo = this.getZSQLN().refSqlInfo();
    final RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    // EXEC_SQL begin
    sqlAction.setActionOpen();
    final StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    final StringField sqlNameSMTRSTA2 = this.getSMtrsta2().refSqlName();
    sqlNameOfZsqln.setValue(sqlNameSMTRSTA2);
    this.perform_ZS000_EXEC_SQL();
    // EXEC_SQL end
    final RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    final StringField errSection = this.getZSQLN().refMsgInfo().refErrSection();

    final WFlags.SMtrSTAT2StatusFlgStringField mtrSTAT2StatusFlgStringField = this.getWFlags().refSMtrSTAT2StatusFlg();
    if (sqlRtncd.isRtncdOk()) {
      mtrSTAT2StatusFlgStringField.setSMtrSTAT2More();
    } else {
      errSection.setValue("XQ235 OPEN");
      this.perform_ZZ000_SQL_ERROR();
    }
    if (mtrSTAT2StatusFlgStringField.isSMtrSTAT2More()) {
      // FETCH begin()
      this.getSMtrsta2().refSMtrsta2OutData().initialize();
      sqlAction.setActionFetch();
      sqlNameOfZsqln.setValue(sqlNameSMTRSTA2);
      this.perform_ZS000_EXEC_SQL();

      if (sqlRtncd.isRtncdOk()) {

      } else if (sqlRtncd.isRtncdEnd()) {
        mtrSTAT2StatusFlgStringField.setSMtrSTAT2NoMore();
      } else {
        errSection.setValue("XQ235 FETCH");
        this.perform_ZZ000_SQL_ERROR();
      }
      // FETCH end()
    }
    if (mtrSTAT2StatusFlgStringField.isSMtrSTAT2NoMore()) {
      // CLOSE begin()
      sqlAction.setActionClose();
      sqlNameOfZsqln.setValue(sqlNameSMTRSTA2);
      this.perform_ZS000_EXEC_SQL();

      if (sqlRtncd.isRtncdOk()) {

      } else {
        errSection.setValue("XQ235 CLOSE");
        this.perform_ZZ000_SQL_ERROR();
      }
      // CLOSE end()
    }
    logger.info("$$*** IN END perform_XQ235_GET_MTR_STA2 ****");
  }

  /**
   * Check to see if OK to Estimate
   *
   * Method Name: ME399-CHK-TO-ESTIMATE
   */
  protected void perform_ME399_CHK_TO_ESTIMATE() {
    logger.info("$$****In START perform_ME399_CHK_TO_ESTIMATE  *****");
    // Check to see if bill cycle scheduled now
    this.perform_ME420_CNT_OPEN_BC_SCHED();
    logger.info("$$****In  perform_ME399_CHK_TO_ESTIMATE  after performing perform_ME420_CNT_OPEN_BC_SCHED*****");
    // If estimates NOT ALLOWED, issue error
    final YesNoStringField allowEstSwOfBbsr1 = this.getBBSR1().refInputWrk().refAllowEstSw();
    final YesNoStringField billCycleOpenSw = this.getWWork().refBillCycleOpenSw();
    final RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = this.getZMSGN().refMessageSeverity();
    final StringField spIdOfSSasp = this.getSSasp().refSSaspOutData().refSpId();
    final StringField rspStartDttm = this.getWWork().refRspStartDttm();
    final StringField rspEndDttm = this.getWWork().refRspEndDttm();

    // Three independent estimate switches are checked in order: the BBSR1 input, then the CSVAI
    // output, then RRTST. For each one, an open bill cycle issues the ME430 message instead of the
    // estimate-not-allowed error.
    if (allowEstSwOfBbsr1.isSwNo()) {
      if (billCycleOpenSw.isSwYes()) {
        logger.info("$$****In  perform_ME399_CHK_TO_ESTIMATE  perform_ME430_ISSUE_BLCYC_OPEN_ERR_MSG...*****");
        this.perform_ME430_ISSUE_BLCYC_OPEN_ERR_MSG();
      } else {
        this.getSubSystemMessageNumber().setBsr1EstNotAllowed();
        logger.info("$$****In  perform_ME399_CHK_TO_ESTIMATE   getSubSystemMessageNumber().setBsr1EstNotAllowed() *****");
        // The message parameters are the service point id, the start date/time, and the end
        // date/time, with the end passed as a date parameter.
        this.logAndThrowError(new ProgramMessageParameter[] { new ProgramMessageParameter(spIdOfSSasp),
            new ProgramMessageParameter(rspStartDttm), new DateMessageParameter(rspEndDttm) });
      }
    }

    final YesNoStringField allowEstSwOfCsvai = this.getCSVAI().refOutputWrk().refAllowEstSw();
    if (allowEstSwOfCsvai.isSwNo()) {
      if (billCycleOpenSw.isSwYes()) {
        logger.info("$$****In  perform_ME399_CHK_TO_ESTIMATE  perform_ME430_ISSUE_BLCYC_OPEN_ERR_MSG*****");
        this.perform_ME430_ISSUE_BLCYC_OPEN_ERR_MSG();
      } else {
        this.getSubSystemMessageNumber().setBsr1EstNotAllowed();
        messageSeverity.setSeverityError();
        logger.info("$$****In  perform_ME399_CHK_TO_ESTIMATE  messageSeverity.setSeverityError()*****");

        this.logAndThrowError(new ProgramMessageParameter[] { new ProgramMessageParameter(spIdOfSSasp),
            new ProgramMessageParameter(rspStartDttm), new DateMessageParameter(rspEndDttm) });
      }
    }

    final YesNoStringField allowEstSwOfRrtst = this.getRRTST().refAllowEstSw();
    if (allowEstSwOfRrtst.isSwNo()) {
      if (billCycleOpenSw.isSwYes()) {
        logger.info("$$****In  perform_ME399_CHK_TO_ESTIMATE  performing perform_ME430_ISSUE_BLCYC_OPEN_ERR_MSG *****");
        this.perform_ME430_ISSUE_BLCYC_OPEN_ERR_MSG();
      } else {
        // The RRTST switch reports the maximum-times-estimated message rather than
        // estimate-not-allowed.
        this.getSubSystemMessageNumber().setBsr1MaxTimesBsEst();

        this.logAndThrowError(new ProgramMessageParameter[] { new ProgramMessageParameter(spIdOfSSasp),
            new ProgramMessageParameter(rspStartDttm), new DateMessageParameter(rspEndDttm) });
      }
    }

    // Enforce estimate restrictions
    this.perform_ME401_ENFORCE_RESTRICT_EST();
    logger.info("$$****In END perform_ME399_CHK_TO_ESTIMATE  *****");
  }

  /**
   * DETECT AND SET METER EVENT FLAG IF METER EXISTS ON PREMISE
   *
   * Method Name: MF050-DET-MTR-EVT-FLG
   */
  protected void perform_MF050_DET_MTR_EVT_FLG() {
    logger.info("$$*** IN START perform_MF050_DET_MTR_EVT_FLG ****");
    final SMtrHist.SMtrHistInData mtrHistInData = this.getSMtrHist().refSMtrHistInData();
    final SLspmcfg.SLspmcfgOutData lspmcfgOutData = this.getSLspmcfg().refSLspmcfgOutData();

    // The input area is cleared first so that no key values from an earlier selection carry into
    // this lookup.
    mtrHistInData.initialize();
    mtrHistInData.refMeterConfigId().setValue(lspmcfgOutData.refMtrConfigId());
    mtrHistInData.refSPId().setValue(this.getSSasp().refSSaspOutData().refSpId());
    mtrHistInData.refMRId().setValue(this.getSMtrHist().refSMtrHistInData().refMRId());

    this.perform_XQ250_GET_MTRHIST();
    final StringField spMtrHistId = this.getSMtrHist().refSMtrHistOutData().refSPMtrHistId();
    // The meter event flag is copied only when a history row was found. If none was found, WMtrFlg
    // keeps whatever value it already had.
    if (!(spMtrHistId.isSpaces())) {
      this.getWWork().refWMtrFlg().setValue(this.getSMtrHist().refSMtrHistOutData().refMtrEvtFlg());
    }
    logger.info("$$*** IN END perform_MF050_DET_MTR_EVT_FLG ****");
  }

  /**
   * Select Meter Event for this Meter Read for the Service Point
   *
   * Method Name: XQ250-GET-MTRHIST
   */
  protected void perform_XQ250_GET_MTRHIST() {
    logger.info("$$*** IN START perform_XQ250_GET_MTRHIST ****");
    final RecordCICZSQLNFragment.SqlInfo sqlInfo = this.getZSQLN().refSqlInfo();
    final RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    sqlAction.setActionSelect();

    final StringField sqlNameOfSMTRHIST = this.getSMtrHist().refSqlName();
    final StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    final RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    final StringField errSection = this.getZSQLN().refMsgInfo().refErrSection();

    sqlNameOfZsqln.setValue(sqlNameOfSMTRHIST);
    this.perform_ZS000_EXEC_SQL();

    // Both a found row and no row are accepted here. Callers detect "not found" through a blank
    // SPMtrHistId, and only other return codes raise an SQL error.
    if (sqlRtncd.isRtncdOk()) {
      //FALLTHROUGH
    } else if (sqlRtncd.isRtncdEnd()) {
      //FALLTHROUGH
    } else {
      errSection.setValue("XQ250 SELECT");
      this.perform_ZZ000_SQL_ERROR();
    }
    logger.info("$$*** IN END perform_XQ250_GET_MTRHIST ****");
  }

  /**
   * Match meter status and read type against the feature configuration
   * options and try to estimate on a match
   *
   * Method Name: MF070-STATUS-RDTYP-CHECK
   */
  protected void perform_MF070_STATUS_RDTYP_CHECK() {
    logger.info("$$*** IN START  perform_MF070_STATUS_RDTYP_CHECK  *****");
    this.getWWork().refWFeatcMatchSW().setSwNo();
    final SMtrHist.SMtrHistOutData mtrHistOutData = this.getSMtrHist().refSMtrHistOutData();
    //For remark RDF Start
    Bool isMetreReadRemarkRDF = Bool.FALSE;
    // The remark lookup is only done when an end meter read id is present. Otherwise
    // isMetreReadRemarkRDF stays FALSE.
    if (!(this.getWWork().refSpEndMrId().isSpaces())) {
      MeterRead_Id meterReadId = new MeterRead_Id(this.getWWork().refSpEndMrId()
          .getRightTrimmedStringValue());

      MeterRead read = meterReadId.getEntity();
      for (Iterator itr = read.getRemarks().iterator(); itr.hasNext();) {
        MeterReadRemark mtrReadRemark = (MeterReadRemark) itr.next();
        String remarkCode = mtrReadRemark.fetchIdMeterReaderRemark().getId().getIdValue();

        // The remark code is trimmed before comparison, and the scan stops at the first RDF
        // remark.
        if (remarkCode.trim().equals("RDF")) {
          isMetreReadRemarkRDF = Bool.TRUE;
          break;
        }
      }
    }
    //For remark RDF End

    if ((this.getWWork().refWMtrFlg().isSpMtrEvtInstall()) && (!(mtrHistOutData.refSPMtrHistId().isSpaces()))) {
      // Do nothing
    } else {
      final NumberField wCrt = this.getWWork().refWCrt();
      final NumberField fcOptCollCntOfTfcon = this.getTFCON().refInputOutputWrk().refFcOptCollCnt();

      wCrt.initialize();
      wCrt.setValue(1L);
      // Walks feature option entries 1 through FcOptCollCnt and stops at the first match. With a
      // count of zero the loop never runs, so even the RDF case below cannot trigger an estimate.
      while ((!(wCrt.greaterThan(fcOptCollCntOfTfcon))) && (!(this.getWWork().refWFeatcMatchSW().isSwYes()))) {
        // Both counters are cleared for every entry because tallying adds to the counter rather
        // than replacing it.
        this.getWWork().refWStrlen().initialize();
        this.getWWork().refWStrCtr().initialize();
        final NumberField wStelen = this.getWWork().refWStrlen();
        final RecordCICTFCONFragment.InputOutputWrk.FcOptColl fcOptCollItem_0 = this.getTFCON().refInputOutputWrk().refFcOptColl().get(wCrt);
        final Inspector inspectorOfwStrlen = fcOptCollItem_0.refFcOptDataFcon().refWfmOptVal().createInspector();
        // Counts the characters before the first ';' in the option value, which is the length of
        // the "status,readtype" part.
        inspectorOfwStrlen.setTallyingForCharacters(wStelen, Inspector.PositionCondition.BEFORE,
            Literal.newString(";"));
        inspectorOfwStrlen.inspect();
        logger.info("  In perform_MF070_STATUS_RDTYP_CHECK INSPECT  : wStelen " + wStelen);

        final NumberField wStrctr = this.getWWork().refWStrCtr();
        final RecordCICTFCONFragment.InputOutputWrk.FcOptColl fcOptCollItem_0_1 = this.getTFCON().refInputOutputWrk().refFcOptColl().get(wCrt);
        final Inspector inspectorOfwStrctr = fcOptCollItem_0_1.refFcOptDataFcon().refWfmOptVal().createInspector();

        // Counts the characters before the first ',', which is the length of the status part. For
        // a value like "A,60;", wStelen is 4 and wStrctr is 1.
        inspectorOfwStrctr.setTallyingForCharacters(wStrctr, Inspector.PositionCondition.BEFORE, Literal.newString(","));
        inspectorOfwStrctr.inspect();
        logger.info("In perform_MF070_STATUS_RDTYP_CHECK INSPECT : wStrctr " + wStrctr);

        final RecordCICTFCONFragment.InputOutputWrk.FcOptColl fcOptCollItem_0_2 = this.getTFCON().refInputOutputWrk().refFcOptColl().get(wCrt);
        // The status is the first wStrctr characters. In the "A,60;" example this is "A".
        this.getWWork().refWMeterStat()
            .setValue(fcOptCollItem_0_2.refFcOptDataFcon().refWfmOptVal().subpart(1, wStrctr));

        final RecordCICTFCONFragment.InputOutputWrk.FcOptColl fcOptCollItem_0_3 = this.getTFCON().refInputOutputWrk().refFcOptColl().get(wCrt);
        // The read type starts two positions past the status, skipping the comma. In the "A,60;"
        // example it starts at position 3.
        this.getWWork().refWReadType()
            .setValue(fcOptCollItem_0_3.refFcOptDataFcon().refWfmOptVal().subpart(wStrctr.add(2L), wStelen));

        // Both sides are compared right-trimmed, so trailing blanks in the padded fields do not
        // prevent a match.
        if ((this.getWWork().refWMtrStatusTemp().equalTo(this.getWWork().refWMeterStat()
            .getRightTrimmedStringValue()))
            && (this.getWWork().refWMtrReadTypeTemp().equalTo(this.getWWork().refWReadType()
                .getRightTrimmedStringValue()))) {
          this.getWWork().refWFeatcMatchSW().setSwYes();
          //perform estimation
          logger.info("$$***IN   perform_MF070_STATUS_RDTYP_CHECK call : perform_ME400_TRY_TO_ESTIMATE ");
          this.perform_ME400_TRY_TO_ESTIMATE();
          logger.info("$$***IN   perform_MF070_STATUS_RDTYP_CHECK **after performing perform_ME400_TRY_TO_ESTIMATE***");
        }
        else if (this.getWWork().refWMtrStatusTemp().equalTo("A")
            && (this.getWWork().refWMtrReadTypeTemp().equalTo("60"))) {
          if (isMetreReadRemarkRDF.isTrue()) {
            this.getWWork().refWFeatcMatchSW().setSwYes();
            //perform estimation
            logger.info("$$*** IN START RDF CASE  perform_MF070_STATUS_RDTYP_CHECK call : perform_ME400_TRY_TO_ESTIMATE ");
            this.perform_ME400_TRY_TO_ESTIMATE();
            logger.info("$$***IN END RDF CASE  perform_MF070_STATUS_RDTYP_CHECK call : perform_ME400_TRY_TO_ESTIMATE ");
          }

        }
        wCrt.increment();
      }
    }

    logger.info("$$***IN END  perform_MF070_STATUS_RDTYP_CHECK *****");
  }

    protected void perform_MF030_NEW_MTR_REM_CD() {
        logger.info(new StringBuilder().append("$$**** START perform_MF030_NEW_MTR_REM_CD getMMREA() ***").append(this.getMMREA()).toString());
        // Each remark code already listed for the read is deleted first, positions 1 through
        // RemInfoCnt inclusive.
        if (this.getMMREA().refInputWrk().refRemInfoCnt().greaterThan(0L)) {
            this.getWWork().refwRemCnt().setToZero();
            this.getWWork().refwRemCnt().setValue(1L);
            while (!(this.getWWork().refwRemCnt().greaterThan(this.getMMREA().refInputWrk().refRemInfoCnt()))) {
                this.getMMRMR().initialize();
                this.getMMRMT().initialize();
                this.getMMRMR().refRowActionFlg().setRowActionDelete();
                this.getMMRMT().refMrId().setValue(this.getMMREA().refOutputWrk().refMrId());
                this.getMMRMT().refReaderRemCd().setValue(this.getMMREA().refInputWrk().refRemInfo().get(this.getWWork().refwRemCnt()).refReaderRemCd());
                this.getMMRMT().refVersion().setValue(1L);
                this.perform_XC020_MR_REMRK_MAINT();
                this.getWWork().refwRemCnt().increment();
            }
        }
        // Both records are cleared again so nothing from the delete loop carries into the added
        // remark.
        this.getMMRMR().initialize();
        this.getMMRMT().initialize();
        this.getMMRMR().refRowActionFlg().setRowActionAdd();
        this.getMMRMT().refMrId().setValue(this.getMMREA().refOutputWrk().refMrId());
        this.getMMRMT().refMrRemStatusFlg().setMrRemStatusComplete();
        this.getMMRMT().refVersion().setValue(1L);
        this.getTRERR().initialize();
        this.getTRERT().initialize();
        this.getTRERT().refReaderRemCd().setValue(this.getWWork().refwReaderRemCd()) ;
        // The remark code is first only checked for existence. A code that is not found is logged
        // and the program ends before any remark is added.
        this.getTRERR().refRowActionFlg().setRowActionExists();
        this.perform_XC030_READER_REM_MAINT();
        if (this.getTRERR().refRowMaintStatFlg().isRowMaintStatNotFound()) {
            this.getSubSystemMessageNumber().setCommNotFound();
            // The message text is filled only for status "F". The count is set to 1 in either
            // case.
            if (this.getWWork().refWMtrStatusTemp().equalTo("F")) {
                this.getZMSGN().refParmGroup().refParmCount().setValue(1L);
                this.getZMSGN().refParmGroup().refParmColl().get(1).refMessageParm().setValue("Meter Read Remark Code");
            }
            this.getZMSGN().refParmGroup().refParmCount().setValue(1L);
            this.perform_ZM000_LOG_MESSAGE();
            this.perform_ZZ999_EXIT_PROGRAM();
        }
        // The second call reads the row, with must-exist, to copy its eligibility switch onto the
        // new remark.
        this.getTRERR().refRowActionFlg().setRowActionRead();
        this.getTRERR().refMustExistSw().setMustExistYes();
        this.perform_XC030_READER_REM_MAINT();
        this.getMMRMT().refReaderRemCd().setValue(this.getTRERT().refReaderRemCd());
        this.getMMRMT().refEligForProcSw().setValue(this.getTRERT().refEligForProcSw());
        this.perform_XC020_MR_REMRK_MAINT();
        logger.info("$$**** END perform_MF030_NEW_MTR_REM_CD ***");
    }
    
    protected void perform_XQ310_GET_SA_CHAR() {
        logger.info("$$*** IN START perform_XQ310_GET_SA_CHAR ****");
        // Output is cleared first so that a no-row result leaves SrchCharVal as spaces. The caller
        // tests for exactly that.
        this.getSGetSACH().refSGetSACHOutData().initialize();
        this.getZSQLN().refSqlInfo().refSqlAction().setActionSelect();
        this.getZSQLN().refSqlInfo().refSqlName().setValue(this.getSGetSACH().refSqlName());
        this.perform_ZS000_EXEC_SQL();
        // End-of-data is not an error here. Only other return codes go to the SQL error routine.
        if (!this.getZSQLN().refSqlInfo().refSqlRtncd().isRtncdOk() && !this.getZSQLN().refSqlInfo().refSqlRtncd().isRtncdEnd()) {
            this.getZSQLN().refMsgInfo().refErrSection().setValue("XQ310 SELECT");
            this.perform_ZZ000_SQL_ERROR();
        }
        logger.info("$$*** IN END perform_XQ310_GET_SA_CHAR ****");
    }

    protected void perform_MF090_TRY_ESTIMATE_REMV() {
        logger.info(new StringBuilder().append("$$**** IN START perform_MF090_TRY_ESTIMATE_REMV getBBSR1() *****").append(this.getBBSR1()).toString());
        this.getSMtrEMV().refSMtrEMVInData().initialize();
        // These are cleared so that values from an earlier pass are not compared against the
        // options.
        this.getWWork().refWMtrStatusTemp().initialize();
        this.getWWork().refWMtrReadTypeTemp().initialize();
        this.getTFCON().initialize();
        this.getTFCON().refInputWrk().refWfmName().setValue(this.getBBSR1().refInputWrk().refWfmName());
        this.getTFCON().refInputWrk().refInputOptType().setValue(this.getBBSR1().refInputWrk().refInputOptType());
        this.perform_XC010_FEATURE_CONFIG_RTN();
        logger.info("$$**** IN  perform_MF090_TRY_ESTIMATE_REMV after performing perform_XC010_FEATURE_CONFIG_RTN****");
        this.getWFlags().refSMtrrEMVStatusFlg().setSMtrrEMVInit();
        // The removed meter's config and removal read id feed the status and read type lookup.
        this.getSMtrEMV().refSMtrEMVInData().refMeterConfigId().setValue(this.getSSpmhist().refSSpmhistOutData().refMtrConfigId());
        this.getSMtrEMV().refSMtrEMVInData().refRemMRId().setValue(this.getSSpmhist().refSSpmhistOutData().refRemovalMrId());
        this.perform_XQ270_GET_REM_MTR_STAT();
        logger.info("$$**** IN  perform_MF090_TRY_ESTIMATE_REMV after performing perform_XQ270_GET_REM_MTR_STAT****"); 
        this.getWWork().refWMtrStatusTemp().setValue(this.getSMtrEMV().refSMtrEMVOutData().refMeterStatusFlg());
        this.getWWork().refWMtrReadTypeTemp().setValue(this.getSMtrEMV().refSMtrEMVOutData().refReadTypeFlg());
        this.getWWork().refWFeatcMatchSW().setSwNo();
        this.getWWork().refWCrt().initialize();
        this.getWWork().refWCrt().setValue(1L);
        // The scan stops at the first option that matches the removed meter's status and read
        // type. wRCrt is still incremented after the match, so it ends one past the matching
        // entry.
        while (!(this.getWWork().refWCrt().greaterThan(this.getTFCON().refInputOutputWrk().refFcOptCollCnt())) && !(this.getWWork().refWFeatcMatchSW().isSwYes())) {            
            this.getWWork().refWStrlen().initialize();
            this.getWWork().refWStrCtr().initialize();
            // The option value holds the meter status before ',' and the read type up to ';'
            Inspector strlenInspector = this.getTFCON().refInputOutputWrk().refFcOptColl().get(this.getWWork().refWCrt()).refFcOptDataFcon().refWfmOptVal().createInspector();
            strlenInspector.setTallyingForCharacters(this.getWWork().refWStrlen(), Inspector.PositionCondition.BEFORE, Literal.newString(";"));
            strlenInspector.inspect();
            logger.info(new StringBuilder().append("  In perform_MF090_TRY_ESTIMATE_REMV INSPECT  : wStrrlen ").append(this.getWWork().refWStrlen()).toString());
            Inspector strCtrInspector = this.getTFCON().refInputOutputWrk().refFcOptColl().get(this.getWWork().refWCrt()).refFcOptDataFcon().refWfmOptVal().createInspector();
            strCtrInspector.setTallyingForCharacters(this.getWWork().refWStrCtr(), Inspector.PositionCondition.BEFORE, Literal.newString(","));
            strCtrInspector.inspect();
            logger.info(new StringBuilder().append("  In perform_MF090_TRY_ESTIMATE_REMV INSPECT  : wStrctr ").append(this.getWWork().refWStrCtr()).toString());
            this.getWWork().refWMeterStat().setValue(this.getTFCON().refInputOutputWrk().refFcOptColl().get(this.getWWork().refWCrt()).refFcOptDataFcon().refWfmOptVal().subpart(1, this.getWWork().refWStrCtr()));
            this.getWWork().refWReadType().setValue(this.getTFCON().refInputOutputWrk().refFcOptColl().get(this.getWWork().refWCrt()).refFcOptDataFcon().refWfmOptVal().subpart(this.getWWork().refWStrCtr().add(2L), this.getWWork().refWStrlen()));
            // Both sides are compared after right-trimming, so trailing blanks in the option text
            // do not prevent a match.
            if (this.getWWork().refWMtrStatusTemp().equalTo(this.getWWork().refWMeterStat().getRightTrimmedStringValue())
                    && this.getWWork().refWMtrReadTypeTemp().equalTo(this.getWWork().refWReadType().getRightTrimmedStringValue())) {
                this.getWWork().refWFeatcMatchSW().setSwYes();
            }
            this.getWWork().refWCrt().increment();
        }
        if (this.getWWork().refWFeatcMatchSW().isSwYes()) {
            //SGetSACH
            this.getSGetSACH().refSGetSACHInData().initialize();
            this.getSGetSACH().refSGetSACHInData().refSAId().setValue(this.getBBLST().refSaId());
            this.getSGetSACH().refSGetSACHInData().refCharTypeCd().setValue(this.getBBSR1().refInputWrk().refSaCharSupTypeCd());
            // The characteristic is looked up as of the estimate date only, without its time part.
            this.getSGetSACH().refSGetSACHInData().refEffDate().setValue(this.getWWork().refEstDttm().refDtPart());
            perform_XQ310_GET_SA_CHAR();

            // A missing SA characteristic stops processing with six message parameters. Positions
            // 1, 3 and 5 are field labels and 2, 4 and 6 are their values.
            if(this.getSGetSACH().refSGetSACHOutData().refSrchCharVal().rawIsSpaces()) {
                this.getSubSystemMessageNumber().setCommCombNotFound();
                this.getZMSGN().refParmGroup().refParmColl().get(1).refMsgParmTypFlg().setMsgParmTypeFld();
                this.getZMSGN().refParmGroup().refParmColl().get(3).refMsgParmTypFlg().setMsgParmTypeFld();
                this.getZMSGN().refParmGroup().refParmColl().get(5).refMsgParmTypFlg().setMsgParmTypeFld();
                this.getZMSGN().refParmGroup().refParmCount().setValue(6L);
                this.logAndThrowError(new ProgramMessageParameter[]{new ProgramMessageParameter("SA-ID"), new ProgramMessageParameter(this.getBBLST().refSaId()), 
						new ProgramMessageParameter("CHAR-TYPE-CD"), new DateMessageParameter(this.getBBSR1().refInputWrk().refSaCharSupTypeCd()), 
						new ProgramMessageParameter("EFFDT"), new DateMessageParameter(this.getWWork().refEstDttm().refDtPart())});
            }
            //TFCON
            this.getTFCON().initialize();
            this.getTFCON().refInputWrk().refWfmName().setValue(this.getBBSR1().refInputWrk().refSupCatCdFeatName());
            this.getTFCON().refInputWrk().refExtSysTypFlg().setValue(this.getBBSR1().refInputWrk().refSupCatCdFeatType());
            this.getTFCON().refInputWrk().refInputOptType().setValue(this.getSGetSACH().refSGetSACHOutData().refSrchCharVal());
            this.perform_XC010_FEATURE_CONFIG_RTN();
            logger.info("$$**** IN END perform_MF090_TRY_ESTIMATE_REMV after performing perform_XC010_FEATURE_CONFIG_RTN****");
            // Only the first returned option decides the supply category. A value other than KWH
            // or KVAH leaves wSupCtgryKVAH as it was.
            if (this.getTFCON().refInputOutputWrk().refFcOptColl().get(1).refFcOptDataFcon().refWfmOptVal().equalTo("KWH")) {
                this.getWWork().refWSupCtgryKVAH().setSwNo();
            } else if (this.getTFCON().refInputOutputWrk().refFcOptColl().get(1).refFcOptDataFcon().refWfmOptVal().equalTo("KVAH")) {
                this.getWWork().refWSupCtgryKVAH().setSwYes();
            }
            // perform_MF030_NEW_MTR_REM_CD later reads the new read id and the remark list from
            // MMREA. MMREA must still hold the result of XA200 when that step runs.
            this.getMMREA().initialize();
            this.getMMREA().refInputWrk().refSaId().setValue(this.getBBLST().refSaId());
            this.getMMREA().refInputWrk().refSpId().setValue(this.getSSasp().refSSaspOutData().refSpId());
            this.getMMREA().refInputWrk().refMtrConfigId().setValue(this.getSSpmhist().refSSpmhistOutData().refMtrConfigId());
            this.getMMREA().refInputWrk().refReadDttm().setValue(this.getSSpmhist().refSSpmhistOutData().refRemovalReadDttm());
            this.getMMREA().refInputWrk().refMtrStatusFlg().setValue(this.getWWork().refWMtrStatusTemp());
            this.getMMREA().refInputWrk().refReadTypeFlgAve().setValue(this.getBBSR1().refInputWrk().refReadTypeFlgAve());
            this.getMMREA().refInputWrk().refReadTypeFlgProv().setValue(this.getBBSR1().refInputWrk().refReadTypeFlgProv());
            this.getMMREA().refInputWrk().refSupCatWfmOptVal().setValue(this.getTFCON().refInputOutputWrk().refFcOptColl().get(1).refFcOptDataFcon().refWfmOptVal());
            this.getMMREA().refInputWrk().refUseOnBillSw().setSwYes();
            this.getMMREA().refInputWrk().refStoreEstimatedSw().setSwYes();
            logger.info(new StringBuilder().append(" perform_XA200_STORE_EST_MR BEFORE Calling From perform_MF090_TRY_ESTIMATE_REMV getMMREA() ").append(this.getMMREA()).toString());
            logger.info(new StringBuilder().append(" perform_XA200_STORE_EST_MR BEFORE Calling From perform_MF090_TRY_ESTIMATE_REMV getWWork() ").append(this.getWWork()).toString());
            this.perform_XA200_STORE_EST_MR();
            logger.info(" perform_XA200_STORE_EST_MR AFTER Called From perform_MF090_TRY_ESTIMATE_REMV ");
            // This tells the caller that an estimated read was stored for the removal.
            this.getBBSR1().refOutputWrk().refCreatedEstSw().setSwYes();
        }

        // With a match, the config period ends at the newly stored estimated read. Otherwise it
        // ends at the removal read itself.
        if (this.getWWork().refWFeatcMatchSW().isSwYes()) {
            this.getWWork().refWPeakRemovalEst().setSwYes();
            this.getWWork().refMtrCfgEndMrId().setValue(this.getMMREA().refOutputWrk().refMrId());
            this.getWWork().refMtrCfgEndReadDttm().setValue(this.getSSpmhist().refSSpmhistOutData().refRemovalReadDttm());
            // For KWH, status "F" takes the average remark code and "A" the provisional one. Any
            // other status keeps the earlier wReaderRemCd. KVAH always takes the provisional code.
            if (this.getWWork().refWSupCtgryKVAH().isSwNo()) {

                if (this.getWWork().refWMtrStatusTemp().equalTo("F")) {
                    this.getWWork().refwReaderRemCd().setValue(this.getBBSR1().refInputWrk().refReaderRemCdAve());

                } else if (this.getWWork().refWMtrStatusTemp().equalTo("A")) {
                    this.getWWork().refwReaderRemCd().setValue(this.getBBSR1().refInputWrk().refReaderRemCdProv());
                }

            } else {
                this.getWWork().refwReaderRemCd().setValue(this.getBBSR1().refInputWrk().refReaderRemCdProv());

            }
            
            // wReaderRemCd must be set before this call, because the new remark is built from it.
            this.perform_MF030_NEW_MTR_REM_CD();
            logger.info("$$**** IN  perform_MF090_TRY_ESTIMATE_REMV after Performing perform_MF030_NEW_MTR_REM_CD ****");
            logger.info(new StringBuilder().append("START Meter Read Cross-Reference REMOVAL Meter CASE AV/PV spmhistOutData.refRemovalMrId() ").append(this.getSSpmhist().refSSpmhistOutData().refRemovalMrId()).toString());

        } else {
            this.getWWork().refMtrCfgEndMrId().setValue(this.getSSpmhist().refSSpmhistOutData().refRemovalMrId());
            this.getWWork().refMtrCfgEndReadDttm().setValue(this.getSSpmhist().refSSpmhistOutData().refRemovalReadDttm());
        }
        logger.info("$$**** IN END perform_MF090_TRY_ESTIMATE_REMV ****");
    }

  
  /**
   * One call advances the cursor state machine kept in the status flag. From Init it opens the
   * cursor and, if the open succeeds, goes straight on to fetch the first row in the same call.
   * From More it fetches one row. When a fetch reaches end of data, it closes the cursor in that
   * same call. Callers repeat the call until the flag reads NoMore. Nothing here sets the flag
   * back to Init, so the caller must reset it before reading again.
   */
  protected void perform_XQ270_GET_REM_MTR_STAT(){
      logger.info("$$*** IN START perform_XQ270_GET_REM_MTR_STAT ****");
    WFlags.SMtrrEMVStatusFlgStringField smtrrEMVStatusFlg = getWFlags().refSMtrrEMVStatusFlg();
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    StringField sQLName = getSMtrEMV().refSqlName();
    StringField sQLN = sqlInfo.refSqlName();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    StringField errSection = getZSQLN().refMsgInfo().refErrSection();
    
    // If the open fails the flag stays Init, so the fetch and close blocks below are skipped for
    // this call.
    if (smtrrEMVStatusFlg.isSMtrrEMVInit()) {
      logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT smtrremvStatusFlgStringField.isSMtrrEMVInit() ****");
      sqlAction.setActionOpen();
      sQLN.setValue(sQLName);
      perform_ZS000_EXEC_SQL();
      logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT after performing perform_ZS000_EXEC_SQL sqlRtncd ****"+sqlRtncd);
      logger.info(sqlRtncd.isRtncdOk());
      logger.info(sqlRtncd.isRtncdEnd());
      if (sqlRtncd.isRtncdOk()) {
        smtrrEMVStatusFlg.setSMtrrEMVMore();
        logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT smtrremvStatusFlgStringField.setSMtrrEMVMore() ****");
      }  else {
    	  // errSection is set before the error routine runs so the failure is reported against the
    	  // step that raised it.
    	  errSection.setValue("XQ270 OPEN");
          perform_ZZ000_SQL_ERROR();  
      }
    }
    logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT sqlRtncd "+ sqlRtncd + "smtrremvStatusFlgStringField "+smtrrEMVStatusFlg+"");
    logger.info("$$******");
    logger.info(sqlRtncd.isRtncdOk());
    logger.info(sqlRtncd.isRtncdEnd());
    logger.info(smtrrEMVStatusFlg.isSMtrrEMVMore());
    logger.info(smtrrEMVStatusFlg.isSMtrrEMVNoMore());
    logger.info("$$******");      
    
    if (smtrrEMVStatusFlg.isSMtrrEMVMore()) {
      logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT smtrremvStatusFlgStringField.isSMtrrEMVMore() sqlNameOfSMTRREMV ****"+sQLName);
      SMtrEMV.SMtrEMVOutData mtredout = getSMtrEMV().refSMtrEMVOutData();
      // The output record is cleared before every fetch so fields from the previous row never
      // carry into the next one.
      mtredout.initialize();
      sqlAction.setActionFetch();
      sQLN.setValue(sQLName);
      perform_ZS000_EXEC_SQL();
      logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT smtrremvStatusFlgStringField.isSMtrrEMVMore() after performing perform_ZS000_EXEC_SQL ****");
      logger.info("$$***#######$$$$$***");
      logger.info(sqlRtncd.isRtncdOk());
      logger.info(sqlRtncd.isRtncdEnd());
      logger.info(smtrrEMVStatusFlg.isSMtrrEMVMore());
      logger.info(smtrrEMVStatusFlg.isSMtrrEMVNoMore());
      logger.info("$$***#########$$$$***");
      logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT sqlRtncd "+ sqlRtncd + "");
      if (sqlRtncd.isRtncdOk()) {
    	  logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT sqlRtncd.isRtncdOk() ");
      }  else {
    	  // End of data is not treated as an error. It only moves the flag to NoMore, so the close
    	  // block further down runs in this same call and the output record is left cleared.
    	  if (sqlRtncd.isRtncdEnd()) {
              smtrrEMVStatusFlg.setSMtrrEMVNoMore();
              logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT smtrremvStatusFlgStringField.setSMtrrEMVNoMore() ****");
            } else {
            	 errSection.setValue("XQ270 FETCH");
            	 logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT XQ270 FETCH error ****");
                 perform_ZZ000_SQL_ERROR();
            }
      }
    } 
    logger.info("$$***#######***");
    logger.info(sqlRtncd.isRtncdOk());
    logger.info(sqlRtncd.isRtncdEnd());
    logger.info(smtrrEMVStatusFlg.isSMtrrEMVMore());
    logger.info(smtrrEMVStatusFlg.isSMtrrEMVNoMore());
    logger.info("$$***#########***");
    if (smtrrEMVStatusFlg.isSMtrrEMVNoMore()) {
        logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT XQ270 smtrremvStatusFlgStringField.isSMtrrEMVNoMore()sqlNameOfSMTRREMV ****"+sQLName);
        sqlAction.setActionClose();
        sQLN.setValue(sQLName);
        perform_ZS000_EXEC_SQL();
        if (sqlRtncd.isRtncdOk()) {
        } 
        else {
        	errSection.setValue("XQ270 CLOSE");
        	logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT XQ270 CLOSE error ****");
            perform_ZZ000_SQL_ERROR();
        }
      }
    logger.info("$$*** IN END perform_XQ270_GET_REM_MTR_STAT ****");
  }

  /**
   * This uses the same open, fetch and close state machine as perform_XQ270_GET_REM_MTR_STAT,
   * driven here by the SSpmhist flag. A successful open fetches the first row in the same call,
   * and end of data closes the cursor at once. The flag is never reset to Init here.
   */
  protected void perform_XQ290_GET_SP_MTR_HIST_ID(){
	  
	  logger.info("$$*** IN START perform_XQ290_GET_SP_MTR_HIST_ID ****");
	    
    WFlags.SSpmhistStatusFlgStringField sspmhistStatusFlg = getWFlags().refSSpmhistStatusFlg();
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    StringField sQLName = getSSpHID().refSqlName();
    StringField sQLN = sqlInfo.refSqlName();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    StringField errSection = getZSQLN().refMsgInfo().refErrSection();
    
    if (sspmhistStatusFlg.isSSpmhistInit()) {
      sqlAction.setActionOpen();
      sQLN.setValue(sQLName);
      perform_ZS000_EXEC_SQL();
      if (sqlRtncd.isRtncdOk()) {
        sspmhistStatusFlg.setSSpmhistMore();
      } 
      else {
    	  errSection.setValue("XQ290 SELECT");
          perform_ZZ000_SQL_ERROR();  
      }
    }
    if (sspmhistStatusFlg.isSSpmhistMore()) {
      getSMtrHist().refSMtrHistOutData().initialize();
      sqlAction.setActionFetch();
      sQLN.setValue(sQLName);
      perform_ZS000_EXEC_SQL();
      if (sqlRtncd.isRtncdOk()) {
    	  
      } 
      else {
        if (sqlRtncd.isRtncdEnd()) {
            sspmhistStatusFlg.setSSpmhistNoMore();
        } 
        else {
        	errSection.setValue("XQ290 FETCH");
            perform_ZZ000_SQL_ERROR();
          }
      }
    } 
    if (sspmhistStatusFlg.isSSpmhistNoMore()) {
      sqlAction.setActionClose();
      sQLN.setValue(sQLName);
      perform_ZS000_EXEC_SQL();
      if (sqlRtncd.isRtncdOk()) {  
        } 
      else {
    	  errSection.setValue("XQ290 CLOSE");
          perform_ZZ000_SQL_ERROR();
        }
      }
	  logger.info("$$*** IN END perform_XQ290_GET_SP_MTR_HIST_ID ****");
  }

  /**
   * Instance fields may use static keys declared further down because static fields are
   * initialised when the class loads, before any instance exists.
   */
  private final RecordCICMMRMR _mmrmr = (RecordCICMMRMR) RecordCICMMRMR.Factory.FACTORY.getCachedInstance(MMRMR_KEY);

  private static final RecordFactory.RecordCacheKey MMRMR_KEY = new RecordFactory.RecordCacheKey();

  public RecordCICMMRMR getMMRMR(){
    return _mmrmr;
  }

  private final RecordCICMMRMT _mmrmt = (RecordCICMMRMT) RecordCICMMRMT.Factory.FACTORY.getCachedInstance(MMRMT_KEY);

  private static final RecordFactory.RecordCacheKey MMRMT_KEY = new RecordFactory.RecordCacheKey();

  public RecordCICMMRMT getMMRMT(){
    return _mmrmt;
  }

  protected void perform_XC020_MR_REMRK_MAINT(){
	  logger.info("$$*** IN START perform_XC020_MR_REMRK_MAINT ");
    // The child program reads and writes only the records returned by getMMRMR and getMMRMT, so
    // the caller fills those records before calling this.
    ProgramCIPMMRMR.invoke(getStandardParameters(), getMMRMR(), getMMRMT());
    logger.info("$$*** IN END perform_XC020_MR_REMRK_MAINT ");
  }

  private final RecordCICTRERR _trerr = (RecordCICTRERR) RecordCICTRERR.Factory.FACTORY.getCachedInstance(TRERR_KEY);

  private static final RecordFactory.RecordCacheKey TRERR_KEY = new RecordFactory.RecordCacheKey();

  public RecordCICTRERR getTRERR(){
    return _trerr;
  }

  private final RecordCICTRERT _trert = (RecordCICTRERT) RecordCICTRERT.Factory.FACTORY.getCachedInstance(TRERT_KEY);

  private static final RecordFactory.RecordCacheKey TRERT_KEY = new RecordFactory.RecordCacheKey();

  public RecordCICTRERT getTRERT(){
    return _trert;
  }

  protected void perform_XC030_READER_REM_MAINT(){
	  logger.info("$$*** IN START perform_XC030_READER_REM_MAINT ****");
	  ProgramCIPTRERR.invoke(getStandardParameters(), getTRERR(), getTRERT());
	  logger.info("$$*** IN END perform_XC030_READER_REM_MAINT ****");
  }

  private static final RecordFactory.RecordCacheKey S_MTRREMV_KEY = new RecordFactory.RecordCacheKey();

  private static final RecordFactory<SMtrEMV> S_MTRREMV_FACTORY = RecordFactory.getFactory(SMtrEMV.class);

  private final SMtrEMV _sMtrEMV = S_MTRREMV_FACTORY.getCachedInstance(S_MTRREMV_KEY);

  public SMtrEMV getSMtrEMV(){
    return _sMtrEMV;
  }

  private final RecordCICMSMET _msmet = (RecordCICMSMET) RecordCICMSMET.Factory.FACTORY.getCachedInstance(MSMET_KEY);

  private static final RecordFactory.RecordCacheKey MSMET_KEY = new RecordFactory.RecordCacheKey();

  public RecordCICMSMET getMSMET(){
    return _msmet;
  }

  private final RecordCICMSMER _msmer = (RecordCICMSMER) RecordCICMSMER.Factory.FACTORY.getCachedInstance(MSMER_KEY);

  private static final RecordFactory.RecordCacheKey MSMER_KEY = new RecordFactory.RecordCacheKey();

  public RecordCICMSMER getMSMER(){
    return _msmer;
  }

  protected void perform_XC040_SP_MTR_EVT_MAINT(){
	  logger.info("$$*** IN START perform_XC040_SP_MTR_EVT_MAINT ****");
	  ProgramCIPMSMER.invoke(getStandardParameters(), getMSMER(), getMSMET());
	  logger.info("$$*** IN END perform_XC040_SP_MTR_EVT_MAINT ****");
  }

  private final RecordCICMSMHR _msmhr = (RecordCICMSMHR) RecordCICMSMHR.Factory.FACTORY.getCachedInstance(MSMHR_KEY);

  private static final RecordFactory.RecordCacheKey MSMHR_KEY = new RecordFactory.RecordCacheKey();

  public RecordCICMSMHR getMSMHR(){
    return _msmhr;
  }

  private final RecordCICMSMHT _msmht = (RecordCICMSMHT) RecordCICMSMHT.Factory.FACTORY.getCachedInstance(MSMHT_KEY);

  private static final RecordFactory.RecordCacheKey MSMHT_KEY = new RecordFactory.RecordCacheKey();

  public RecordCICMSMHT getMSMHT(){
    return _msmht;
  }

  protected void perform_XC050_SP_MTR_HIST_MAINT(){
	  logger.info("$$*** IN START perform_XC050_SP_MTR_HIST_MAINT ****");
	  ProgramCIPMSMHR.invoke(getStandardParameters(), getMSMHR(), getMSMHT());
	  logger.info("$$*** IN END perform_XC050_SP_MTR_HIST_MAINT ****");
  }

  /**
   * This serves the open, fetch and close requests for the S-MTRSTAT cursor, chosen by the action
   * in the shared SQL info. The cursor lives in a field between calls, so a fetch or close only
   * works after an open on this instance.
   */
  protected void perform_ZS570_SETUP_SQL_S_MTRSTAT(){
	  logger.info("$$*** IN START perform_ZS570_SETUP_SQL_S_MTRSTAT****");
    RecordCICZSQLNFragment.SqlInfo sqlInfo    = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction  = sqlInfo.refSqlAction();
    SMtrStat.SMtrStatInData mtredin = getSMtrStat().refSMtrStatnData();

    if (sqlAction.isActionOpen()) {
      // The query returns distinct meter, read, status and read type rows whose read time lies
      // inside both the RSP window and the install-to-removal window, newest read first. Both
      // ranges include their ends. For example, a read at 10:00 with an RSP window of 09:00 to
      // 12:00 but a removal read at 09:30 is excluded.
      bbsr1smtrstatcsr = createCursor(
          getSMtrStat().refSqlName(),
          "SELECT          DISTINCT  A.MTR_ID,                    D.MR_ID,                    A.MTR_STATUS_FLG,                    C.READ_TYPE_FLG,                    D.READ_DTTM      FROM              CI_MTR A,              CI_MTR_CONFIG B,              CI_REG_READ C,              CI_MR D      WHERE      B.MTR_CONFIG_ID = :S-MTRSTAT-IN-DATA.MTR-CONFIG-ID      AND A.MTR_ID = B.MTR_ID      AND D.MTR_CONFIG_ID = B.MTR_CONFIG_ID      AND C.MR_ID = D.MR_ID      "    
          + "AND D.READ_DTTM >= :S-MTRSTAT-IN-DATA.RSP-START-DTTM      "
          + "   AND D.READ_DTTM <= :S-MTRSTAT-IN-DATA.RSP-END-DTTM   "
          + "   AND          D.READ_DTTM BETWEEN          :S-MTRSTAT-IN-DATA.INSTALL-READ-DTTM AND          :S-MTRSTAT-IN-DATA.REMOVAL-READ-DTTM      ORDER BY D.READ_DTTM DESC" 
      );
      // Each bind name must match a placeholder in the SQL text above, so renaming one means
      // renaming the other.
      bbsr1smtrstatcsr.bind("S-MTRSTAT-IN-DATA.MTR-CONFIG-ID", mtredin.refMtrConfigId());
      bbsr1smtrstatcsr.bind("S-MTRSTAT-IN-DATA.RSP-START-DTTM", mtredin.refRspStartDate());
      bbsr1smtrstatcsr.bind("S-MTRSTAT-IN-DATA.RSP-END-DTTM", mtredin.refRspEndDate());
      bbsr1smtrstatcsr.bind("S-MTRSTAT-IN-DATA.INSTALL-READ-DTTM", mtredin.refInstallReadDttm());
      bbsr1smtrstatcsr.bind("S-MTRSTAT-IN-DATA.REMOVAL-READ-DTTM",  mtredin.refRemovalReadDttm());
      bbsr1smtrstatcsr.open();
      logger.info("$$*** IN ACTION-OPEN perform_ZS570_SETUP_SQL_S_MTRSTAT**** "+ "mtrstatInData  "+ mtredin+"");
    }
    else if (sqlAction.isActionFetch()) {
      bbsr1smtrstatcsr.fetchRow();
      SMtrStat.SMtrStatOutData mtredout = getSMtrStat().refSMtrStatOutData();
      // Column numbers follow the order of the select list, so reordering that list means
      // renumbering these.
      bbsr1smtrstatcsr.getColumn(1, mtredout.refMTRId());
      bbsr1smtrstatcsr.getColumn(2, mtredout.refMRId());
      bbsr1smtrstatcsr.getColumn(3, mtredout.refMtrStatusFlg());
      bbsr1smtrstatcsr.getColumn(4, mtredout.refReadTypeFlg());
      bbsr1smtrstatcsr.getColumn(5, mtredout.refReadDttm());
      logger.info("$$*** IN ACTION-FETCH perform_ZS570_SETUP_SQL_S_MTRSTAT**** "+ "mtrstatOutData  "+ mtredout+"");
    }
    else if (sqlAction.isActionClose()) {
      // The null check lets a close arrive without a prior open, or arrive twice, without failing.
      // Clearing the field makes the next open build a fresh cursor.
      if (bbsr1smtrstatcsr != null) bbsr1smtrstatcsr.close();
      bbsr1smtrstatcsr = null;
      logger.info("$$*** IN ACTION-CLOSE perform_ZS570_SETUP_SQL_S_MTRSTAT**** ");
    } else  {
    	logger.info("$$*** IN ERROR perform_ZS570_SETUP_SQL_S_MTRSTAT****");
      
      // Any other action is recorded as an invalid statement request rather than silently ignored.
      getSubSystemMessageNumber().setCommSqlStmtInv();
    }
    logger.info("$$*** IN END perform_ZS570_SETUP_SQL_S_MTRSTAT****");
  }

	protected void perform_ZS575_SETUP_SQL_S_MTRSTA2() {
		logger.info("$$*** IN START perform_ZS575_SETUP_SQL_S_MTRSTA2****");
		
		RecordCICZSQLNFragment.SqlInfo ZSQLN_sql_info = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField ZSQLN_sql_action = ZSQLN_sql_info.refSqlAction();

		SMtrsta2.SMtrsta2InData SQLMTRSTA2_SQLMTRSTA2IND = getSMtrsta2().refSMtrsta2InData();
		if (ZSQLN_sql_action.isActionOpen()) {
		     // The placeholder name RSP-START-DTTM has to match the bind name exactly, and it is
		     // filled with the meter config id, not a date.
		     bbsr1smtrsta2csr = createCursor(getSMtrsta2().refSqlName(), " SELECT       DISTINCT  A.MTR_ID,                 D.MR_ID,                 A.MTR_STATUS_FLG,                 C.READ_TYPE_FLG,                 D.READ_DTTM   FROM           CI_MTR A,           CI_MTR_CONFIG B,           CI_REG_READ C,           CI_MR D   WHERE   B.MTR_CONFIG_ID = :S-MTRSTA2-IN-DATA.RSP-START-DTTM   AND A.MTR_ID = B.MTR_ID   AND D.MTR_CONFIG_ID = B.MTR_CONFIG_ID   AND C.MR_ID = D.MR_ID   ORDER BY D.READ_DTTM DESC");			
		     
		    bbsr1smtrsta2csr.bind("S-MTRSTA2-IN-DATA.RSP-START-DTTM",SQLMTRSTA2_SQLMTRSTA2IND.refMtrConfigId());
		    bbsr1smtrsta2csr.open();
			logger.info("$$*** IN START perform_ZS575_SETUP_SQL_S_MTRSTA2 bbsr1smtrsta2csr OPEN ****");
		} else if (ZSQLN_sql_action.isActionFetch()) {
			bbsr1smtrsta2csr.fetchRow();
			SMtrsta2.SMtrsta2OutData SQLMTRSTA2_SQLMTRSTA2OUTD = getSMtrsta2().refSMtrsta2OutData();
			bbsr1smtrsta2csr.getColumn(1, SQLMTRSTA2_SQLMTRSTA2OUTD.refMTRId());
			bbsr1smtrsta2csr.getColumn(2, SQLMTRSTA2_SQLMTRSTA2OUTD.refMRId());
			bbsr1smtrsta2csr.getColumn(3, SQLMTRSTA2_SQLMTRSTA2OUTD.refMeterStatusFlg());
			bbsr1smtrsta2csr.getColumn(4, SQLMTRSTA2_SQLMTRSTA2OUTD.refReadTypeFlg());
			bbsr1smtrsta2csr.getColumn(5, SQLMTRSTA2_SQLMTRSTA2OUTD.refReadDttm());
			logger.info("$$*** IN START perform_ZS575_SETUP_SQL_S_MTRSTA2 bbsr1smtrsta2csr FETCH ****");
		} else if (ZSQLN_sql_action.isActionClose()) {
			// The null check lets close run without an open, or run twice. Setting the field to
			// null makes the next call start from a new open.
			if (bbsr1smtrsta2csr!=null){
				bbsr1smtrsta2csr.close();
			}
			bbsr1smtrsta2csr = null;
			logger.info("$$*** IN START perform_ZS575_SETUP_SQL_S_MTRSTA2 bbsr1smtrsta2csr CLOSE ****");
		} else {
			logger.info("$$*** IN START perform_ZS575_SETUP_SQL_S_MTRSTA2 bbsr1smtrsta2csr ERROR ****");
			getSubSystemMessageNumber().setCommSqlStmtInv();
		}
		logger.info("$$*** IN END perform_ZS575_SETUP_SQL_S_MTRSTA2****");
	}

	protected void perform_ZS580_SETUP_SQL_S_MTRHIST() {
		logger.info("$$*** IN START perform_ZS580_SETUP_SQL_S_MTRHIST****");
	    
		RecordCICZSQLNFragment.SqlInfo ZSQLN_sql_info = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField ZSQLN_sql_action = ZSQLN_sql_info.refSqlAction();

		// Only the select action is accepted here, and the statement is built again on every call.
		if (ZSQLN_sql_action.isActionSelect()) {
			// History rows are joined to events by the read id, and sorted by history id in
			// descending order, so the highest history id comes first.
			SingleSelect ZS580_SQL_S_MTRHIST_single_select = createSingleSelect(getSMtrHist().refSqlName(), " SELECT    H.SP_MTR_HIST_ID,    E.SP_MTR_EVT_FLG,    H.REMOVAL_MR_ID  FROM         CI_SP_MTR_HIST H,         CI_SP_MTR_EVT E     WHERE     H.MTR_CONFIG_ID = :S-MTRHIST-IN-DATA.MTR-CONFIG-ID     AND         H.SP_ID = :S-MTRHIST-IN-DATA.SP-ID     AND        E.MR_ID = :S-MTRHIST-IN-DATA.MR-ID     AND        H.SP_MTR_HIST_ID = E.SP_MTR_HIST_ID     ORDER BY H.SP_MTR_HIST_ID DESC");
			SMtrHist.SMtrHistInData SQL580_SQL_SMTRHIST_SL580INDATA = getSMtrHist().refSMtrHistInData();
			ZS580_SQL_S_MTRHIST_single_select.bind("S-MTRHIST-IN-DATA.MTR-CONFIG-ID" ,SQL580_SQL_SMTRHIST_SL580INDATA.refMeterConfigId());
			ZS580_SQL_S_MTRHIST_single_select.bind("S-MTRHIST-IN-DATA.SP-ID" , SQL580_SQL_SMTRHIST_SL580INDATA.refSPId());
			ZS580_SQL_S_MTRHIST_single_select.bind("S-MTRHIST-IN-DATA.MR-ID" , SQL580_SQL_SMTRHIST_SL580INDATA.refMRId());
			ZS580_SQL_S_MTRHIST_single_select.executeSelect();
			SMtrHist.SMtrHistOutData SQL580_SQL_S_MTRHIST_SL580OUTDT = getSMtrHist().refSMtrHistOutData();
			ZS580_SQL_S_MTRHIST_single_select.getColumn(1,SQL580_SQL_S_MTRHIST_SL580OUTDT.refSPMtrHistId());
			ZS580_SQL_S_MTRHIST_single_select.getColumn(2,SQL580_SQL_S_MTRHIST_SL580OUTDT.refMtrEvtFlg());
            ZS580_SQL_S_MTRHIST_single_select.getColumn(3,SQL580_SQL_S_MTRHIST_SL580OUTDT.refRemId());
		} else {
			getSubSystemMessageNumber().setCommSqlStmtInv();
		}
		
		logger.info("$$*** IN END perform_ZS580_SETUP_SQL_S_MTRHIST****");
	}

	protected void perform_ZS590_SETUP_SQL_S_MTRREMV() {
		logger.info("$$*** IN START perform_ZS590_SETUP_SQL_S_MTRREMV****");
		RecordCICZSQLNFragment.SqlInfo ZSQLN_sql_info = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField ZSQLN_sql_action = ZSQLN_sql_info.refSqlAction();

		// Only this step reads the removal read id, so it must be set in the input before the
		// open.
		if (ZSQLN_sql_action.isActionOpen()) {
		    SMtrEMV.SMtrEMVInData SQL590_S_MtrEMVInData = getSMtrEMV().refSMtrEMVInData();
			// There is no DISTINCT and no ORDER BY here. Each register read on the removal read
			// gives its own row, and rows come back in whatever order the database returns them.
			bbsr1smtrremvcsr = createCursor(getSMtrEMV().refSqlName(), "  SELECT           A.MTR_ID,           D.MR_ID,           A.MTR_STATUS_FLG,           C.READ_TYPE_FLG,           D.READ_DTTM       FROM               CI_MTR A,               CI_MTR_CONFIG B,               CI_REG_READ C,               CI_MR D       WHERE       B.MTR_CONFIG_ID = :S-MTRREMV-IN-DATA.MTR-CONFIG-ID       AND A.MTR_ID = B.MTR_ID       AND D.MTR_CONFIG_ID = B.MTR_CONFIG_ID       AND C.MR_ID = :S-MTRREMV-IN-DATA.REMOVAL-MR-ID       AND D.MR_ID = C.MR_ID  ");
			bbsr1smtrremvcsr.bind("S-MTRREMV-IN-DATA.MTR-CONFIG-ID", SQL590_S_MtrEMVInData.refMeterConfigId());
			bbsr1smtrremvcsr.bind("S-MTRREMV-IN-DATA.REMOVAL-MR-ID", SQL590_S_MtrEMVInData.refRemMRId());
			bbsr1smtrremvcsr.open();
			logger.info("$$**** perform_ZS590_SETUP_SQL_S_MTRREMV bbsr1smtrremvcsr OPEN MTR-CONFIG-ID "+SQL590_S_MtrEMVInData.refMeterConfigId()+" REMOVAL-MR-ID "+SQL590_S_MtrEMVInData.refRemMRId());
		} else if (ZSQLN_sql_action.isActionFetch()) {
			
			SMtrEMV.SMtrEMVOutData SQL590_S_MTREMV_OUTDT = getSMtrEMV().refSMtrEMVOutData();
			bbsr1smtrremvcsr.fetchRow();

			bbsr1smtrremvcsr.getColumn(1, SQL590_S_MTREMV_OUTDT.refMTRId());
			bbsr1smtrremvcsr.getColumn(2, SQL590_S_MTREMV_OUTDT.refMRId());
			bbsr1smtrremvcsr.getColumn(3, SQL590_S_MTREMV_OUTDT.refMeterStatusFlg());
			bbsr1smtrremvcsr.getColumn(4, SQL590_S_MTREMV_OUTDT.refReadTypeFlg());
			bbsr1smtrremvcsr.getColumn(5, SQL590_S_MTREMV_OUTDT.refReadDttm());
			logger.info("$$**** perform_ZS590_SETUP_SQL_S_MTRREMV bbsr1smtrremvcsr FETCH READ-DTTM ***"+SQL590_S_MTREMV_OUTDT.refReadDttm());
			logger.info("$$**** FETCH OUTPUT : MTR-ID "+SQL590_S_MTREMV_OUTDT.refMTRId()+" MR Id "+SQL590_S_MTREMV_OUTDT.refMRId());
			logger.info("$$**** FETCH OUTPUT : MTR-STATUS-FLG "+SQL590_S_MTREMV_OUTDT.refMeterStatusFlg()+" READ-TYPE-FLG "+SQL590_S_MTREMV_OUTDT.refReadTypeFlg());
		} else if (ZSQLN_sql_action.isActionClose()) {
			if (bbsr1smtrremvcsr!=null) {
				bbsr1smtrremvcsr.close();
			}
			bbsr1smtrremvcsr = null;
			logger.info("$$**** perform_ZS590_SETUP_SQL_S_MTRREMV bbsr1smtrremvcsr CLOSE ***");
		} else {
			getSubSystemMessageNumber().setCommSqlStmtInv();
			logger.info("$$**** perform_ZS590_SETUP_SQL_S_MTRREMV bbsr1smtrremvcsr ERROR***");
		}
		logger.info("$$*** IN END perform_ZS590_SETUP_SQL_S_MTRREMV****");
	}

	/**
	 * This method does not check the SQL action. Every call runs the select straight away.
	 */
	protected void perform_ZS610_SETUP_SQL_S_GETSACH() {
		logger.info("$$*** IN START perform_ZS610_SETUP_SQL_S_GETSACH****");
	    
	    // The subquery takes the latest effective date that is on or before the given date, for
	    // this SA and characteristic type. For example, with rows effective on days 1, 10 and 20
	    // and an input of day 15, the day 10 row is chosen.
	    SingleSelect sqlSingle_S_GETSACH = createSingleSelect(getSGetSACH().refSqlName(), " SELECT       SC1.SRCH_CHAR_VAL   FROM      CI_SA_CHAR SC1   WHERE       SC1.SA_ID = :S-GETSACH-IN-DATA.SA-ID       AND SC1.CHAR_TYPE_CD = :S-GETSACH-IN-DATA.CHAR-TYPE-CD       AND SC1.EFFDT =       (SELECT MAX(EFFDT)        FROM CI_SA_CHAR SC2        WHERE SC2.CHAR_TYPE_CD = SC1.CHAR_TYPE_CD       AND SC2.SA_ID = SC1.SA_ID        AND SC2.EFFDT <= :S-GETSACH-IN-DATA.EFFDT)");
		SGetSACH.SGetSACHInData SQLS_GETSACHIND_OUTDT = getSGetSACH().refSGetSACHInData();
		sqlSingle_S_GETSACH.bind("S-GETSACH-IN-DATA.SA-ID", SQLS_GETSACHIND_OUTDT.refSAId());
		sqlSingle_S_GETSACH.bind("S-GETSACH-IN-DATA.CHAR-TYPE-CD", SQLS_GETSACHIND_OUTDT.refCharTypeCd());
		sqlSingle_S_GETSACH.bind("S-GETSACH-IN-DATA.EFFDT", SQLS_GETSACHIND_OUTDT.refEffDate());
		logger.info("$$*** IN  perform_ZS610_SETUP_SQL_S_GETSACH**** getSACHInData ::: "+SQLS_GETSACHIND_OUTDT);
	    sqlSingle_S_GETSACH.executeSelect();
		SGetSACH.SGetSACHOutData SQLS_GETSACHOUD_OUTDT = getSGetSACH().refSGetSACHOutData();
	    sqlSingle_S_GETSACH.getColumn(1,SQLS_GETSACHOUD_OUTDT.refSrchCharValVC());
		// The fetched value is copied into the plain search value field, so callers can read
		// either field.
		SQLS_GETSACHOUD_OUTDT.refSrchCharVal().setValue(SQLS_GETSACHOUD_OUTDT.refSrchCharValVC().refValue());
		logger.info("$$*** IN END perform_ZS610_SETUP_SQL_S_GETSACH**** getSACHOutData ::: "+SQLS_GETSACHOUD_OUTDT);
	}
	
	protected void perform_ZS600_SETUP_SQL_S_SPMHID() {
		logger.info("$$*** IN START perform_ZS600_SETUP_SQL_S_SPMHID****");
		RecordCICZSQLNFragment.SqlInfo ZSQLN_sql_info = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField ZSQLN_sql_action = ZSQLN_sql_info.refSqlAction();

		SSpHID.SSpHIDInData ZS600_SQL_Spmhypl0INDATA = getSSpHID().refSpHIDInData();
		// The config id is read before the action is checked, but only the open step uses it.
		StringField ZS600_CONFIG_ID = ZS600_SQL_Spmhypl0INDATA.refMeterConfigId();
		if (ZSQLN_sql_action.isActionOpen()) {
			// One history row can have several events, so the fetch returns one row for each event
			// sequence number.
			bbsr1sspmhidcsr = createCursor(getSSpHID().refSqlName(), "              SELECT        SPH.SP_MTR_HIST_ID,        SPE.SEQNO,        SPE.SP_MTR_EVT_FLG     FROM        CI_SP_MTR_HIST SPH,        CI_SP_MTR_EVT SPE     WHERE        SPH.MTR_CONFIG_ID =             :S-SPMHID-IN-DATA.MTR-CONFIG-ID         AND SPH.REMOVAL_MR_ID =             :S-SPMHID-IN-DATA.REMOVAL-MR-ID         AND SPH.SP_ID =             :S-SPMHID-IN-DATA.SP-ID         AND SPE.SP_MTR_HIST_ID =             SPH.SP_MTR_HIST_ID");
			bbsr1sspmhidcsr.bind("S-SPMHID-IN-DATA.MTR-CONFIG-ID", ZS600_CONFIG_ID);
			bbsr1sspmhidcsr.bind("S-SPMHID-IN-DATA.SP-ID", ZS600_SQL_Spmhypl0INDATA.refSPId());
			bbsr1sspmhidcsr.bind("S-SPMHID-IN-DATA.REMOVAL-MR-ID", ZS600_SQL_Spmhypl0INDATA.refRemMRId());
			bbsr1sspmhidcsr.open();
		} else if (ZSQLN_sql_action.isActionFetch()) {
			bbsr1sspmhidcsr.fetchRow();
			SSpHID.SSpHIDOutData ZS600_SQL_Spmhypl0OUTDT = getSSpHID().refSpHIDOutData();
			bbsr1sspmhidcsr.getColumn(1, ZS600_SQL_Spmhypl0OUTDT.refSPMeterHistId());
			bbsr1sspmhidcsr.getColumn(2, ZS600_SQL_Spmhypl0OUTDT.refSeqNo());
			bbsr1sspmhidcsr.getColumn(3, ZS600_SQL_Spmhypl0OUTDT.refSPMeterEvtFlg());
		} else if (ZSQLN_sql_action.isActionClose()) {
			if (bbsr1sspmhidcsr!=null){
				bbsr1sspmhidcsr.close();
			}
			bbsr1sspmhidcsr=null;
		} else {
			getSubSystemMessageNumber().setCommSqlStmtInv();
		}
		logger.info("$$*** IN END perform_ZS600_SETUP_SQL_S_SPMHID****");
	}

}

/*
 * Records one meter read, with its register reads, remarks and characteristics, from the caller's
 * RecordCMCMMREA after checking the request against the meter configuration's registers in the
 * database. invoke builds a ProgramCMPMMREA_Impl and runs perform_AA000_MAIN, which initializes,
 * validates (EA000 and the EA, FA and GC helpers), adds the meter read through ProgramCIPMMRDR,
 * inserts remarks, adds each register read through ProgramCIPMRGRR, adds characteristics through
 * ProgramCIPMMRCR and copies the meter read id held in MMRDT into the output area. Registers
 * fetched by the S_REG cursor are kept in WWrk.RegInfo, and several helpers read the entry chosen
 * by the shared WWrk COLL-LOOP index, so that index must be set before they are called. SQL runs
 * by placing a statement name and action in ZSQLN and calling perform_ZS000_EXEC_SQL, which picks
 * the setup method whose statement name matches.
 */
package com.norritec.cm.domain.meterread.common;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.ProgramExitCondition;
import com.norritec.base.api.program.ProgramStringLen;
import com.norritec.base.api.program.SqlIndexes;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.WLitCommon;
import com.norritec.base.api.program.annotations.ArrayFieldRef;
import com.norritec.base.api.program.annotations.ExtendedSQLStringFieldType;
import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.NumericByteStorage;
import com.norritec.base.api.program.annotations.PlaceRecord;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.annotations.VarCharBindGroupRef;
import com.norritec.base.api.program.sql.SQLCursor;
import com.norritec.base.api.program.sql.SQLUpdate;
import com.norritec.base.api.program.sql.SingleSelect;
import com.norritec.base.api.program.sql.VarCharBindableGroup;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.standard.SubprogramCICZCLCR;
import com.norritec.base.api.program.standard.SubprogramCICZCLSN;
import com.norritec.base.api.program.standard.SubprogramCICZCRGA;
import com.norritec.base.api.program.standard.SubprogramCICZCRGD;
import com.norritec.base.api.program.standard.SubprogramCICZDBGP;
import com.norritec.base.api.program.standard.SubprogramCICZDBGS;
import com.norritec.base.api.program.standard.SubprogramCICZDBSE;
import com.norritec.base.api.program.standard.SubprogramCICZDPEX;
import com.norritec.base.api.program.standard.SubprogramCICZLOGM;
import com.norritec.base.api.program.standard.SubprogramCICZSQLE;
import com.norritec.base.api.program.standard.SubprogramCICZSRCI;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.ByteOccursBuilder;
import com.norritec.base.api.program.types.Literal;
import com.norritec.base.api.program.types.MessageNumberFieldHelper;
import com.norritec.base.api.program.types.NullIndicator;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.StringLiteral;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.FieldCICZRMA8;
import com.norritec.base.domain.common.data.FieldCICZRMS8;
import com.norritec.base.domain.common.data.FieldCICZXST8;
import com.norritec.base.domain.common.data.RecordCICZCLSD;
import com.norritec.base.domain.common.data.RecordCICZCLSDFragment;
import com.norritec.base.domain.common.data.RecordCICZDTTM;
import com.norritec.base.domain.common.data.RecordCICZLCSR;
import com.norritec.base.domain.common.data.RecordCICZLCSRFragment;
import com.norritec.base.domain.common.data.RecordCICZMSGNFragment;
import com.norritec.base.domain.common.data.RecordCICZQEMT;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQCA;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.RecordCICZSTATFragment;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.ccb.domain.admin.meterConfigurationType.entity.ProgramCIPTMCVR;
import com.norritec.ccb.domain.admin.meterConfigurationType.entity.RecordCICTMCVR;
import com.norritec.ccb.domain.admin.meterConfigurationType.entity.RecordCICTMCVT;
import com.norritec.ccb.domain.admin.meterReadSource.entity.ProgramCIPTMRSR;
import com.norritec.ccb.domain.admin.meterReadSource.entity.RecordCICTMRSR;
import com.norritec.ccb.domain.admin.meterReadSource.entity.RecordCICTMRST;
import com.norritec.ccb.domain.meterread.common.ProgramCIPMDBRN;
import com.norritec.ccb.domain.meterread.common.ProgramCIPMFNCN;
import com.norritec.ccb.domain.meterread.common.ProgramCIPMHLWN;
import com.norritec.ccb.domain.meterread.data.FieldCICMCSF8;
import com.norritec.ccb.domain.meterread.data.FieldCICMEST8;
import com.norritec.ccb.domain.meterread.data.FieldCICMHTU8;
import com.norritec.ccb.domain.meterread.data.FieldCICMMRS8;
import com.norritec.ccb.domain.meterread.data.FieldCICMMSG8;
import com.norritec.ccb.domain.meterread.data.FieldCICMRTF8;
import com.norritec.ccb.domain.meterread.data.RecordCICMDBRN;
import com.norritec.ccb.domain.meterread.data.RecordCICMDBRNFragment;
import com.norritec.ccb.domain.meterread.data.RecordCICMFNCN;
import com.norritec.ccb.domain.meterread.data.RecordCICMFNCNFragment;
import com.norritec.ccb.domain.meterread.data.RecordCICMHLWN;
import com.norritec.ccb.domain.meterread.data.RecordCICMHLWNFragment;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.ProgramCIPMMTGR;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.RecordCICMMTGR;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.RecordCICMMTGT;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.RecordCICMREGT;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.ProgramCIPMMRCR;
import com.norritec.ccb.domain.meterread.meterRead.entity.ProgramCIPMMRDR;
import com.norritec.ccb.domain.meterread.meterRead.entity.ProgramCIPMRGRR;
import com.norritec.ccb.domain.meterread.meterRead.entity.RecordCICMMRCR;
import com.norritec.ccb.domain.meterread.meterRead.entity.RecordCICMMRCT;
import com.norritec.ccb.domain.meterread.meterRead.entity.RecordCICMMRDR;
import com.norritec.ccb.domain.meterread.meterRead.entity.RecordCICMMRDT;
import com.norritec.ccb.domain.meterread.meterRead.entity.RecordCICMRGRR;
import com.norritec.ccb.domain.meterread.meterRead.entity.RecordCICMRGRT;
import com.norritec.cm.domain.meterread.data.RecordCMCMMREA;
import com.norritec.cm.domain.meterread.data.RecordCMCMMREAFragment;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Abstract; invoke instantiates ProgramCMPMMREA_Impl, so each call gets its own working records
 * from the factories below. getIndexes, getWLit and getLCSR override the framework contracts
 * through which the standard subprograms that receive this object reach the cursor index, the
 * program literals and the cursor list.
 */
public abstract class ProgramCMPMMREA extends AbstractLoggingProgram implements ProgramStringLen, SqlProgramCrsCls {
	/**
	 * Host values for the CI_MR_REM insert run by perform_ZS410_SETUP_SQL_I_MREM. Its SQL-NAME
	 * default I_MREM is the key perform_ZS000_EXEC_SQL compares with ZSQLN's statement name, so it
	 * has to differ from every other statement name in this class.
	 */
	public interface IMrem extends Record {
		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "I_MREM")
		StringField refSqlName();

		@GroupRef(seq = 2, primaryName = "I-MREM-IN-DATA")
		IMremInData refIMremInData();

		public static interface IMremInData extends Record {
			@StringFieldRef(seq = 1, primaryName = "MR-ID", length = 12)
			StringField refMrId();

			@StringFieldRef(seq = 2, primaryName = "READER-REM-CD", length = 4)
			StringField refReaderRemCd();

			@StringFieldRef(seq = 3, primaryName = "ELIG-FOR-PROC-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
			YesNoStringField refEligForProcSw();

			@StringFieldRef(seq = 4, primaryName = "MR-REM-STATUS-FLG", length = 2)
			FieldCICMMRS8 refMrRemStatusFlg();
		}
	}

	/**
	 * Null indicators handed to bind and getColumn: S-EFFCFG-EFF-READ marks the read time bind as
	 * null when it is blank, and the two count indicators receive the null state of the COUNT(*)
	 * results. S-REM-REMARK-COUNT also serves the S_GETR count in perform_ZS550_SETUP_SQL_S_GETR.
	 */
	public static interface IndVars extends Record {
		@NumberFieldRef(seq = 1, primaryName = "S-EFFCFG-EFF-READ", precision = 4, signed = Signed.TRUE, byteStorage = NumericByteStorage.COMP)
		NullIndicator refSEffcfgEffRead();

		@NumberFieldRef(seq = 2, primaryName = "S-EFFCFG-EFFCFG-COUNT", precision = 4, signed = Signed.TRUE, byteStorage = NumericByteStorage.COMP)
		NullIndicator refSEffcfgEffcfgCount();

		@NumberFieldRef(seq = 3, primaryName = "S-REM-REMARK-COUNT", precision = 4, signed = Signed.TRUE, byteStorage = NumericByteStorage.COMP)
		NullIndicator refSRemRemarkCount();
	}

	/**
	 * SQL-CURSORS-IDX is the slot the cursor registration subprograms work with;
	 * perform_ZS000_EXEC_SQL copies it into SQL-CURSOR-REG after the S_REG cursor is registered
	 * and back out of it before unregistering, so the close frees the slot given on open even if
	 * the index changed in between.
	 */
	public static interface Indexes extends SqlIndexes, Record {
		@NumberFieldRef(seq = 1, primaryName = "SQL-CURSORS-IDX", precision = 4)
		NumberField refSqlCursorsIdx();

		@NumberFieldRef(seq = 2, primaryName = "L-CURSOR-IDX", precision = 4)
		NumberField refLCursorIdx();

		@NumberFieldRef(seq = 3, primaryName = "MESSAGE-PARM-NDX", precision = 4)
		NumberField refMessageParmNdx();
	}

	/**
	 * Overrides the standard cursor-list layout so that a FILLER group redefining ALL-CURSORS
	 * exposes SQL-CURSOR-REG, where the slot of the registered S_REG cursor is kept between open
	 * and close.
	 */
	public static interface InlineRecordCICZLCSR extends RecordCICZLCSR {
		@Override
		@GroupRef(seq = 1, primaryName = "SQL-CURSORS", override = true)
		InlineSqlCursors refSqlCursors();

		public static interface InlineSqlCursors extends RecordCICZLCSRFragment.SqlCursors {
			@Override
			@GroupRef(seq = 3, primaryName = "FILLER", redefines = "ALL-CURSORS", override = true)
			InlineFiller refFiller();

			public static interface InlineFiller extends RecordCICZLCSRFragment.SqlCursors.Filler {
				@NumberFieldRef(seq = 2, primaryName = "SQL-CURSOR-REG", precision = 4)
				NumberField refSqlCursorReg();
			}
		}
	}

	/**
	 * Input and output of the S_EFFCFG count query. The configuration id and the read date-time,
	 * bound as a varchar whose length perform_ZS430_SETUP_SQL_S_EFFCFG computes, go in;
	 * EFFCFG-COUNT comes back, and zero makes perform_EA200_VALIDATE_DB_REG_INFO reject the read
	 * as not on an effective configuration.
	 */
	public static interface SEffcfg extends Record {
		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_EFFCFG")
		StringField refSqlName();

		@GroupRef(seq = 2, primaryName = "S-EFFCFG-IN-DATA")
		SEffcfgInData refSEffcfgInData();

		@GroupRef(seq = 3, primaryName = "S-EFFCFG-OUT-DATA")
		SEffcfgOutData refSEffcfgOutData();

		public static interface SEffcfgInData extends Record {
			@StringFieldRef(seq = 1, primaryName = "MTR-CONFIG-ID", length = 10)
			StringField refMtrConfigId();

			@VarCharBindGroupRef(seq = 2, primaryName = "EFF-READ-VC", stringLength = 26)
			VarCharBindableGroup refEffReadVc();
		}

		public static interface SEffcfgOutData extends Record {
			@NumberFieldRef(seq = 1, primaryName = "EFFCFG-COUNT", precision = 3, signed = Signed.TRUE)
			NumberField refEffcfgCount();
		}
	}

	/**
	 * Holds the register id for the S-PREV-RR cursor and the reading it returns, which
	 * perform_XA110_CHECK_THRESHOLD passes on as the start reading of the threshold check.
	 */
	public static interface SPrevRr extends Record {
		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S-PREV-RR")
		StringField refSqlName();

		@GroupRef(seq = 2, primaryName = "S-PREV-RR-IN-DATA")
		SPrevRrInData refSPrevRrInData();

		@GroupRef(seq = 3, primaryName = "S-PREV-RR-OUT-DATA")
		SPrevRrOutData refSPrevRrOutData();

		public static interface SPrevRrInData extends Record {
			@StringFieldRef(seq = 1, primaryName = "REG-ID", length = 10)
			StringField refRegId();
		}

		public static interface SPrevRrOutData extends Record {
			@NumberFieldRef(seq = 1, primaryName = "REG-READING", precision = 15, scale = 6, signed = Signed.TRUE)
			NumberField refRegReading();
		}
	}

	/**
	 * Query record for perform_ZS560_SETUP_SQL_S_RDF: the new meter read id and its configuration
	 * id go in, and the id of another billable meter read of the same configuration comes out,
	 * staying blank when none matches because perform_FA200_RDF_DETAIL clears the output first.
	 */
	public static interface SRdf extends Record {
		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_RDF")
		StringField refSqlName();

		@GroupRef(seq = 2, primaryName = "S-RDF-IN-DATA")
		SRdfInData refSRDFInData();

		@GroupRef(seq = 3, primaryName = "S-RDF-OUT-DATA")
		SRdfOutData refSRDFOutData();

		public static interface SRdfInData extends Record {
			@StringFieldRef(seq = 1, primaryName = "MR-ID", length = 12)
			StringField refMrId();
			
			@StringFieldRef(seq = 2, primaryName = "MTR-CONFIG-ID", length = 10)
			StringField refMtrConfigId();
		}

		public static interface SRdfOutData extends Record {
			@StringFieldRef(seq = 1, primaryName = "MR-ID", length = 12)
			StringField refMrId();
		}
	}
	
	/**
	 * One row of the S_REG register cursor. Field names in S-REG-OUT-DATA match those of
	 * WWrk.RegInfo, which is what lets perform_FA000_GET_REGISTER_INFO copy a fetched row with
	 * moveCorresponding; renaming a field on one side stops that value from being copied without
	 * any error.
	 */
	public static interface SReg extends Record {
		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_REG")
		StringField refSqlName();

		@GroupRef(seq = 2, primaryName = "S-REG-IN-DATA")
		SRegInData refSRegInData();

		@GroupRef(seq = 3, primaryName = "S-REG-OUT-DATA")
		SRegOutData refSRegOutData();

		public static interface SRegInData extends Record {
			@StringFieldRef(seq = 1, primaryName = "MTR-CONFIG-ID", length = 10)
			StringField refMtrConfigId();
		}

		public static interface SRegOutData extends Record {
			@StringFieldRef(seq = 1, primaryName = "REG-ID", length = 10)
			StringField refRegId();

			@StringFieldRef(seq = 2, primaryName = "MTR-ID", length = 10)
			StringField refMtrId();

			@StringFieldRef(seq = 3, primaryName = "EFF-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
			StringField refEffDttm();

			@NumberFieldRef(seq = 4, primaryName = "READ-SEQ", precision = 2, signed = Signed.TRUE)
			NumberField refReadSeq();

			@StringFieldRef(seq = 5, primaryName = "UOM-CD", length = 4)
			StringField refUomCd();

			@StringFieldRef(seq = 6, primaryName = "TOU-CD", length = 8)
			StringField refTouCd();

			@NumberFieldRef(seq = 7, primaryName = "REG-CONST", precision = 12, scale = 6, signed = Signed.TRUE)
			NumberField refRegConst();

			@StringFieldRef(seq = 8, primaryName = "CONSUM-SUB-FLG", length = 2)
			FieldCICMCSF8 refConsumSubFlg();

			@StringFieldRef(seq = 9, primaryName = "HOW-TO-USE-FLG", length = 2)
			FieldCICMHTU8 refHowToUseFlg();

			@NumberFieldRef(seq = 10, primaryName = "NBR-OF-DGTS-LFT", precision = 2, signed = Signed.TRUE)
			NumberField refNbrOfDgtsLft();

			@NumberFieldRef(seq = 11, primaryName = "NBR-OF-DGTS-RGT", precision = 2, signed = Signed.TRUE)
			NumberField refNbrOfDgtsRgt();

			@NumberFieldRef(seq = 12, primaryName = "FULL-SCALE", precision = 18, scale = 7, signed = Signed.TRUE)
			NumberField refFullScale();

			@StringFieldRef(seq = 13, primaryName = "READ-OUT-TYPE-CD", length = 8)
			StringField refReadOutTypeCd();

			@StringFieldRef(seq = 14, primaryName = "PROTOCOL-CD", length = 8)
			StringField refProtocolCd();

			@NumberFieldRef(seq = 15, primaryName = "TOLERANCE", precision = 14, scale = 5, signed = Signed.TRUE)
			NumberField refTolerance();
		}
	}

	/**
	 * Count query for a reader remark code; perform_EA300_VALIDATE_FLAT_REM_INFO treats a
	 * REMARK-COUNT of zero as an unknown code.
	 */
	public static interface SRem extends Record {
		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_REM")
		StringField refSqlName();

		@GroupRef(seq = 2, primaryName = "S-REM-IN-DATA")
		SRemInData refSRemInData();

		@GroupRef(seq = 3, primaryName = "S-REM-OUT-DATA")
		SRemOutData refSRemOutData();

		public static interface SRemInData extends Record {
			@StringFieldRef(seq = 1, primaryName = "READER-REM-CD", length = 4)
			StringField refReaderRemCd();
		}

		public static interface SRemOutData extends Record {
			@NumberFieldRef(seq = 1, primaryName = "REMARK-COUNT", precision = 3, signed = Signed.TRUE)
			NumberField refRemarkCount();
		}
	}

	/**
	 * Lookup of the peak-quantity switch of one unit of measure, run per register by
	 * perform_EA220_GET_UOM_DETAILS.
	 */
	public static interface SUom extends Record {
		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_UOM")
		StringField refSqlName();

		@GroupRef(seq = 2, primaryName = "S-UOM-IN-DATA")
		SUomInData refSUomInData();

		@GroupRef(seq = 3, primaryName = "S-UOM-OUT-DATA")
		SUomOutData refSUomOutData();

		public static interface SUomInData extends Record {
			@StringFieldRef(seq = 1, primaryName = "UOM-CD", length = 4)
			StringField refUomCd();
		}

		public static interface SUomOutData extends Record {
			@StringFieldRef(seq = 1, primaryName = "MSR-PEAK-QTY-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
			YesNoStringField refMsrPeakQtySw();
		}
	}

	/**
	 * Count of register rules marked required ('R') for a meter configuration type;
	 * perform_GC990_VAL_CONFIG_VAL_FLG compares CNT with the number of input registers found to be
	 * required.
	 */
	public static interface SgetR extends Record {
		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_GETR")
		StringField refSqlName();

		@GroupRef(seq = 2, primaryName = "S-GETR-IN-DATA")
		SGetRInData refSGetRInData();

		@GroupRef(seq = 3, primaryName = "S-GETR-OUT-DATA")
		SGetROutData refSGetROutData();

		public static interface SGetRInData extends Record {
			@StringFieldRef(seq = 1, primaryName = "MTR-CONFIG-TY-CD", length = 10)
			StringField refMtrConfigTyCd();
		}

		public static interface SGetROutData extends Record {
			@NumberFieldRef(seq = 1, primaryName = "CNT", precision = 15, signed = Signed.TRUE)
			NumberField refCNT();
		}
	}

	/**
	 * Cursor state flags driving the open, fetch and close steps: 0 means the cursor still has to
	 * be opened, 1 that rows may remain, and 2 that the end was reached and the cursor is to be
	 * closed.
	 */
	public static interface WFlags extends Record {
		@StringFieldRef(seq = 1, primaryName = "S-REG-STATUS-FLG", length = 1)
		SRegStatusFlgStringField refSRegStatusFlg();

		@StringFieldRef(seq = 2, primaryName = "S-PREVRR-STATUS-FLG", length = 1)
		SPrevrrStatusFlgStringField refSPrevrrStatusFlg();

		@FieldChoices
		public static interface SPrevrrStatusFlgStringField extends StringField {
			@StringFieldTester(values = "0")
			boolean isSPrevrrInit();

			@StringFieldSetter("0")
			void setSPrevrrInit();

			@StringFieldTester(values = "1")
			boolean isSPrevrrMore();

			@StringFieldSetter("1")
			void setSPrevrrMore();

			@StringFieldTester(values = "2")
			boolean isSPrevrrNoMore();

			@StringFieldSetter("2")
			void setSPrevrrNoMore();
		}

		@FieldChoices
		public static interface SRegStatusFlgStringField extends StringField {
			@StringFieldTester(values = "0")
			boolean isSRegInit();

			@StringFieldSetter("0")
			void setSRegInit();

			@StringFieldTester(values = "1")
			boolean isSRegMore();

			@StringFieldSetter("1")
			void setSRegMore();

			@StringFieldTester(values = "2")
			boolean isSRegNoMore();

			@StringFieldSetter("2")
			void setSRegNoMore();
		}
	}

	/**
	 * Program-level literals reached through WLitCommon: the program name and message category 8
	 * used when messages are built, and LOG-MESSAGE-SW defaulting to N.
	 */
	@SuppressWarnings("rawtypes")
	public static interface WLit extends WLitCommon, Record {
		@StringFieldRef(seq = 1, primaryName = "FILLER", isFiller = true, length = 50, defaultValue = "\"@(#) $Revision: #4 $\"")
		StringField refFiller();

		@StringFieldRef(seq = 2, primaryName = "PROGRAM-NAME", length = 8, defaultValue = "CIPMMREA")
		@Override
		StringField refProgramName();

		@StringFieldRef(seq = 3, primaryName = "LOG-MESSAGE-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE, defaultValue = "N")
		StringField refLogMessageSw();

		@NumberFieldRef(seq = 4, primaryName = "MESSAGE-CAT-NBR", precision = 5, defaultValue = 8L)
		NumberField refMessageCatNbr();
	}

	/**
	 * Scratch area reset in perform_CA000_INITIALIZE. COLL-LOOP is a loop index shared across
	 * methods: perform_EA220_GET_UOM_DETAILS, perform_EA310_GET_REMARK_DETAILS,
	 * perform_XA100_GET_PREV_REG_READ and perform_XA110_CHECK_THRESHOLD read the array entry it
	 * selects instead of taking a parameter, and several loops reset it, so nesting two loops that
	 * both use it would disturb the outer one.
	 */
	public static interface WWrk extends Record {
		@NumberFieldRef(seq = 1, primaryName = "COLL-LOOP", precision = 5)
		NumberField refCollLoop();

		@NumberFieldRef(seq = 2, primaryName = "DIGITS-LFT", precision = 1)
		NumberField refDigitsLft();

		@NumberFieldRef(seq = 3, primaryName = "DIGITS-RGT", precision = 1)
		NumberField refDigitsRgt();

		@StringFieldRef(seq = 4, primaryName = "BREAK-LOOP", length = 1)
		YesNoStringField refBreakLoop();

		@NumberFieldRef(seq = 5, primaryName = "DGT-LOOP", precision = 5)
		NumberField refDgtLoop();

		@StringFieldRef(seq = 6, primaryName = "FOUND-NO-READ-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
		YesNoStringField refFoundNoReadSw();

		@NumberFieldRef(seq = 7, primaryName = "REG-READ", precision = 15, scale = 6, signed = Signed.TRUE)
		NumberField refRegRead();

		/**
		 * Redefines REG-READ, a 15-digit reading with 6 decimals, as 9 integer digits followed by
		 * 6 fraction digits, which perform_EA100_VALIDATE_FLAT_REG_INFO scans to count significant
		 * digits. For a reading of 1234.5 the left part holds 000001234 and the right part 500000.
		 */
		@GroupRef(seq = 8, primaryName = "REG-READ-R", redefines = "REG-READ")
		RegReadR refRegReadR();

		@StringFieldRef(seq = 9, primaryName = "REG-REVIEW-HILO-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
		YesNoStringField refRegReviewHiloSw();

		@NumberFieldRef(seq = 10, primaryName = "REG-INFO-CNT", precision = 5)
		NumberField refRegInfoCnt();

		/**
		 * Register table filled by perform_FA000_GET_REGISTER_INFO in READ_SEQ order, one entry
		 * per fetched register, with room for 99 entries; REG-INFO-CNT holds the number filled.
		 */
		@ArrayFieldRef(seq = 11, primaryName = "REG-INFO", maxSize = 99)
		ArrayField<RegInfo> refRegInfo();
		
		/**
		 * Zero reading used as the start reading of the threshold check when the previous reading
		 * field holds spaces.
		 */
		@NumberFieldRef(seq = 12, primaryName = "REG-READ-ZERO", precision = 15, scale = 6, signed = Signed.TRUE, byteStorage = NumericByteStorage.COMP3, defaultValue = 0L)
		NumberField refRegReadZero();
		
		/**
		 * Loop index over the caller's registers in perform_GC990_VAL_CONFIG_VAL_FLG.
		 */
		@NumberFieldRef(seq = 13, primaryName = "W-REG-CNT", precision = 5)
		NumberField refWRegCnt();
		
		/**
		 * Number of caller registers whose configuration value rule is flagged required; compared
		 * with S_GETR's CNT.
		 */
		@NumberFieldRef(seq = 14, primaryName = "W-REG-CNT-R", precision = 5)
		NumberField refWRegCntR();
		

		@SuppressWarnings("rawtypes")
		public static interface RegInfo extends RecordCICMREGT {
			@PlaceRecord(records = RecordCICMREGT.class)
			@StringFieldRef(seq = 1, primaryName = "REVIEW-HILO-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
			YesNoStringField refReviewHiloSw();

			@NumberFieldRef(seq = 2, primaryName = "HI-LIMIT", precision = 15, scale = 6, byteStorage = NumericByteStorage.COMP3, defaultValue = 0L)
			NumberField refHiLimit();

			@NumberFieldRef(seq = 3, primaryName = "LO-LIMIT", precision = 15, scale = 6, byteStorage = NumericByteStorage.COMP3, defaultValue = 0L)
			NumberField refLoLimit();

			@NumberFieldRef(seq = 4, primaryName = "EST-REG-READING", precision = 15, scale = 6, signed = Signed.TRUE, byteStorage = NumericByteStorage.COMP3, defaultValue = 0L)
			NumberField refEstRegReading();

		}

		public static interface RegReadR extends Record {
			@NumberFieldRef(seq = 1, primaryName = "REG-READ-LFT", precision = 9)
			NumberField refRegReadLft();

			@NumberFieldRef(seq = 2, primaryName = "REG-READ-RGT", precision = 6)
			NumberField refRegReadRgt();
		}

	}

	/**
	 * Each layout gets one static factory; the instance fields below take a new record from it, so
	 * working storage is not shared between invocations.
	 */
	private static final RecordFactory<Indexes> INDEXES_FACTORY = RecordFactory.getFactory(Indexes.class);
	private static final RecordFactory<WLit> W_LIT_FACTORY = RecordFactory.getFactory(WLit.class);
	final static RecordFactory<InlineRecordCICZLCSR> SQL_CURSORS_FACTORY = RecordFactory
			.getFactory(InlineRecordCICZLCSR.class);
	private static final RecordFactory<SReg> S_REG_FACTORY = RecordFactory.getFactory(SReg.class);
	private static final RecordFactory<SEffcfg> S_EFFCFG_FACTORY = RecordFactory.getFactory(SEffcfg.class);
	private static final RecordFactory<SRem> S_REM_FACTORY = RecordFactory.getFactory(SRem.class);
	private static final RecordFactory<SUom> S_UOM_FACTORY = RecordFactory.getFactory(SUom.class);
	private static final RecordFactory<IMrem> I_MREM_FACTORY = RecordFactory.getFactory(IMrem.class);
	private static final RecordFactory<SPrevRr> S_PREV_RR_FACTORY = RecordFactory.getFactory(SPrevRr.class);
	private static final RecordFactory<IndVars> IND_VARS_FACTORY = RecordFactory.getFactory(IndVars.class);
	private static final RecordFactory<WWrk> W_WRK_FACTORY = RecordFactory.getFactory(WWrk.class);
	private static final RecordFactory<WFlags> W_FLAGS_FACTORY = RecordFactory.getFactory(WFlags.class);
	private static final Logger logger = LoggerFactory.getLogger(ProgramCMPMMREA.class);

	private final Indexes _indexes = INDEXES_FACTORY.newInstance();
	private static final RecordFactory<SRdf> S_RDF_FACTORY = RecordFactory.getFactory(SRdf.class);
	private final WLit _wLit = W_LIT_FACTORY.newInstance();
	private final SReg _sReg = S_REG_FACTORY.newInstance();
	private final SEffcfg _sEffcfg = S_EFFCFG_FACTORY.newInstance();
	private final SRem _sRem = S_REM_FACTORY.newInstance();
	private final SUom _sUom = S_UOM_FACTORY.newInstance();
	private final SRdf _sRdf = S_RDF_FACTORY.newInstance();
	private final IMrem _iMrem = I_MREM_FACTORY.newInstance();
	private final SPrevRr _sPrevRr = S_PREV_RR_FACTORY.newInstance();
	private final IndVars _indVars = IND_VARS_FACTORY.newInstance();
	private final WWrk _wWrk = W_WRK_FACTORY.newInstance();
	private final WFlags _wFlags = W_FLAGS_FACTORY.newInstance();
	private final RecordCICZDTTM _zddtm = RecordCICZDTTM.Factory.FACTORY.newInstance();
	/**
	 * MMRDR/MMRDT, MRGRR/MRGRT, MMRCR/MMRCT, TMRSR/TMRST, MMTGR/MMTGT and TMCVR/TMCVT are passed
	 * in pairs to the called programs; the first of each pair carries the row action and
	 * must-exist switch, the second the row data.
	 */
	private final RecordCICMMRDR _mmrdr = RecordCICMMRDR.Factory.FACTORY.newInstance();
	private final RecordCICMMRDT _mmrdt = RecordCICMMRDT.Factory.FACTORY.newInstance();
	private final RecordCICMRGRR _mrgrr = RecordCICMRGRR.Factory.FACTORY.newInstance();
	private final RecordCICMRGRT _mrgrt = RecordCICMRGRT.Factory.FACTORY.newInstance();
	private final RecordCICMHLWN _mhlwn = RecordCICMHLWN.Factory.FACTORY.newInstance();
	private final RecordCICTMRST _tmrst = RecordCICTMRST.Factory.FACTORY.newInstance();
	private final RecordCICTMRSR _tmrsr = RecordCICTMRSR.Factory.FACTORY.newInstance();
	private final RecordCICMDBRN _mdbrn = RecordCICMDBRN.Factory.FACTORY.newInstance();
	private final RecordCICMMRCT _mmrct = RecordCICMMRCT.Factory.FACTORY.newInstance();
	private final RecordCICMMRCR _mmrcr = RecordCICMMRCR.Factory.FACTORY.newInstance();
	private final RecordCICMFNCN _mfncn = RecordCICMFNCN.Factory.FACTORY.newInstance();
	private final RecordCICZCLSD _clsd = RecordCICZCLSD.Factory.FACTORY.newInstance();
	private final InlineRecordCICZLCSR _lcsr = SQL_CURSORS_FACTORY.newInstance();
	private final RecordCICZSQCA _sqca = RecordCICZSQCA.Factory.FACTORY.newInstance();
	private final RecordCICZQEMT _qemt = RecordCICZQEMT.Factory.FACTORY.newInstance();
	/**
	 * Caller-owned parameter record. Besides reading its input area, the program writes the output
	 * area and changes some input switches in place: TRENDED-SW becomes Y when blank and
	 * USE-ON-BILL-SW can be turned to N, so the caller sees the values actually stored.
	 */
	private final RecordCMCMMREA _mmrea;
	private final RecordCICMMTGR _mmtgr = RecordCICMMTGR.Factory.FACTORY.newInstance();
	private final RecordCICMMTGT _mmtgt = RecordCICMMTGT.Factory.FACTORY.newInstance();
	private final RecordCICTMCVR _tmcvr = RecordCICTMCVR.Factory.FACTORY.newInstance();
	private final RecordCICTMCVT _tmcvt = RecordCICTMCVT.Factory.FACTORY.newInstance();

	/**
	 * Wraps ZMSGN's message number in the subsystem field type, whose named setters such as
	 * setMreaReadDttmMiss put a specific message number in place and whose testers let
	 * perform_GC990_VAL_CONFIG_VAL_FLG ask which mismatch message was set earlier.
	 */
	@Override
	public FieldCICMMSG8 getSubSystemMessageNumber() {
		return MessageNumberFieldHelper.createSubsystemMessageNumberField(getZMSGN().refMessageNbr(),
				FieldCICMMSG8.class);
	}

	@Override
	public Indexes getIndexes() {
		return this._indexes;
	}

	@Override
	public WLit getWLit() {
		return this._wLit;
	}

	public RecordCICZCLSD getCLSD() {
		return this._clsd;
	}

	@Override
	public InlineRecordCICZLCSR getLCSR() {
		return this._lcsr;
	}

	public SReg getSReg() {
		return this._sReg;
	}

	public SEffcfg getSEffcfg() {
		return this._sEffcfg;
	}

	public SRem getSRem() {
		return this._sRem;
	}

	public SUom getSUom() {
		return this._sUom;
	}

	//RDF
	public SRdf getSRdf() {
		return this._sRdf;
	}

	public IMrem getIMrem() {
		return this._iMrem;
	}

	public SPrevRr getSPrevRr() {
		return this._sPrevRr;
	}

	public IndVars getIndVars() {
		return this._indVars;
	}

	public RecordCICZSQCA getSQCA() {
		return this._sqca;
	}

	public RecordCICZQEMT getQEMT() {
		return this._qemt;
	}

	public WWrk getWWrk() {
		return this._wWrk;
	}

	public WFlags getWFlags() {
		return this._wFlags;
	}

	public RecordCICZDTTM getZDDTM() {
		return this._zddtm;
	}

	public RecordCICMMRDR getMMRDR() {
		return this._mmrdr;
	}

	public RecordCICMMRDT getMMRDT() {
		return this._mmrdt;
	}

	public RecordCICMRGRR getMRGRR() {
		return this._mrgrr;
	}

	public RecordCICMRGRT getMRGRT() {
		return this._mrgrt;
	}

	public RecordCICMHLWN getMHLWN() {
		return this._mhlwn;
	}

	public RecordCICTMRST getTMRST() {
		return this._tmrst;
	}

	public RecordCICTMRSR getTMRSR() {
		return this._tmrsr;
	}

	public RecordCICMDBRN getMDBRN() {
		return this._mdbrn;
	}

	public RecordCICMMRCT getMMRCT() {
		return this._mmrct;
	}

	public RecordCICMMRCR getMMRCR() {
		return this._mmrcr;
	}

	public RecordCICMFNCN getMFNCN() {
		return this._mfncn;
	}

	public RecordCMCMMREA getMMREA() {
		return this._mmrea;
	}

	public RecordCICMMTGT getMMTGT() {
		return this._mmtgt;
	}

	public RecordCICMMTGR getMMTGR() {
		return this._mmtgr;
	}
	public RecordCICTMCVR getTMCVR() {
		return this._tmcvr;
	}
	
	public RecordCICTMCVT getTMCVT() {
		return this._tmcvt;
	}
	private static final RecordFactory<SgetR> S_GETR_FACTORY = RecordFactory.getFactory(SgetR.class);
	private final SgetR _sgetR = S_GETR_FACTORY.newInstance();
	/**
	 * Live cursors for S_REG and S-PREV-RR; each is created when its OPEN action runs and set back
	 * to null on CLOSE, so a FETCH works only between those two actions.
	 */
	private SQLCursor mmreasregcsr;
	private SQLCursor sprevrrmreacsr;

	
	public SgetR getSGetR() {
		return this._sgetR;
	}

	/**
	 * Keeps the caller's record itself, so what is written to its output and input areas reaches
	 * the caller.
	 */
	protected ProgramCMPMMREA(StandardRecords standardParameters, RecordCMCMMREA _mmrea) {
		super(standardParameters);
		this._mmrea = _mmrea;
	}

	/**
	 * Entry point. Runs the main flow on a fresh instance; a RuntimeException from anywhere below
	 * is logged and passed to handleExitingException, and handleProgramExit runs in every case
	 * through the finally block.
	 */
	public static void invoke(StandardRecords standardParameters, RecordCMCMMREA _mmrea) {
		logger.info(" IN START ProgramCMPMMREA invoke ");
		ProgramCMPMMREA newMe = new ProgramCMPMMREA_Impl(standardParameters, _mmrea);
		try {
			newMe.perform_AA000_MAIN();
		} catch (RuntimeException e) {
			logger.info("$$*** Invoke Exception FROM ProgramCMPMMREA  *** e.getMessage() " + e.getMessage());
			handleExitingException(newMe, e);
		} finally {
			newMe.handleProgramExit();
		}
		logger.info(" IN END ProgramCMPMMREA invoke ");
	}

	/**
	 * Step order matters: input is validated and the register table built before anything is
	 * written, and the remark, register read, characteristic and final steps all take the meter
	 * read id from MMRDT after the ProgramCIPMMRDR call made in perform_MA000_STORE_MR, so that
	 * call has to come first.
	 */
	protected void perform_AA000_MAIN() {
		logger.info("In START perform_AA000_MAIN");
		SubprogramCICZDBGP.invoke(this);
		perform_CA000_INITIALIZE();
		logger.info("In  perform_AA000_MAIN after performing perform_CA000_INITIALIZE");
		perform_EA000_CHECK_INPUT();
		logger.info("In  perform_AA000_MAIN after performing perform_EA000_CHECK_INPUT");
		perform_MA000_STORE_MR();
		logger.info("In  perform_AA000_MAIN after performing perform_MA000_STORE_MR");

		RecordCMCMMREAFragment.InputWrk inputWrk = getMMREA().refInputWrk();
		NumberField remInfoCnt = inputWrk.refRemInfoCnt();
		// Remarks and characteristics are optional; with a count of zero their steps are skipped
		// entirely.
		if (remInfoCnt.greaterThan(0L)) {
			perform_NA000_STORE_MR_REM();
			logger.info("In  perform_AA000_MAIN after performing perform_NA000_STORE_MR_REM");
		}

		perform_OA000_STORE_REG_READ();
		logger.info("In  perform_AA000_MAIN after performing perform_OA000_STORE_REG_READ");

		NumberField listInfoCnt = inputWrk.refListInfoCnt();
		if (listInfoCnt.greaterThan(0L)) {
			perform_OA010_ADD_MR_CHAR();
			logger.info("In  perform_AA000_MAIN after performing perform_OA010_ADD_MR_CHAR");
		}

		perform_QA000_FINAL_PROC();
		// Exits with END_OF_LOGIC, unlike the no-argument exits taken after errors in
		// perform_GC990_VAL_CONFIG_VAL_FLG, perform_XB010_CALL_CIPMRGRR and
		// perform_XC100_CHECK_THRESHOLD.
		perform_ZZ999_EXIT_PROGRAM(ProgramExitCondition.END_OF_LOGIC);
		logger.info("In END perform_AA000_MAIN");

	}

	/**
	 * Marks messages as application messages, clears the output area and the whole WWrk area, and
	 * starts FOUND-NO-READ-SW at N. Clearing WWrk puts REG-INFO-CNT back to zero, which
	 * perform_FA000_GET_REGISTER_INFO relies on because it only ever increments the count.
	 */
	protected void perform_CA000_INITIALIZE() {
		RecordCICZMSGNFragment.MessageTypeNumberField messageType = getZMSGN().refMessageType();
		messageType.setApplicationMessage();
		RecordCMCMMREAFragment.OutputWrk outputWrk = getMMREA().refOutputWrk();
		outputWrk.initialize();

		getWWrk().initialize();
		YesNoStringField foundNoReadSw = getWWrk().refFoundNoReadSw();
		foundNoReadSw.setSwNo();
	}

	/**
	 * Checks the request in a fixed order, each failing check setting its own message number
	 * before logAndThrowError. The store-estimated switch chooses where registers come from: N
	 * means the caller supplies registers and readings, checked against the database by
	 * perform_EA100_VALIDATE_FLAT_REG_INFO; Y means the caller supplies a service point and no
	 * registers, and perform_EA200_VALIDATE_DB_REG_INFO takes registers and estimates from the
	 * database.
	 */
	protected void perform_EA000_CHECK_INPUT() {
		logger.info("$$***** IN START perform_EA000_CHECK_INPUT *****");
		RecordCMCMMREAFragment.InputWrk inputWrk = getMMREA().refInputWrk();

		StringField mtrConfigId = inputWrk.refMtrConfigId();
		logger.info("$$***** IN  perform_EA000_CHECK_INPUT inputWrk *****" + inputWrk);
		if (mtrConfigId.isSpaces()) {
			logger.info("$$***** IN  perform_EA000_CHECK_INPUT mtrConfigId.isSpaces() *****");
			getSubSystemMessageNumber().setMreaMtrConfigIdMiss();
			logAndThrowError();
		}

		StringField readDttm = inputWrk.refReadDttm();
		if (readDttm.isSpaces()) {
			logger.info("$$***** IN  perform_EA000_CHECK_INPUT readDttm.isSpaces()*****");
			getSubSystemMessageNumber().setMreaReadDttmMiss();
			logAndThrowError();
		}

		YesNoStringField useOnBillSw = inputWrk.refUseOnBillSw();
		// A blank switch and any value that fails the yes/no validity test are both rejected.
		if (useOnBillSw.isSpaces() || !useOnBillSw.isSwIsValid()) {
			logger.info("$$***** IN  perform_EA000_CHECK_INPUT useOnBillSw.isSpaces() || !useOnBillSw.isSwIsValid()*****");
			getSubSystemMessageNumber().setMreaUseOnBillSwInv();
			logAndThrowError();
		}

		StringField mrSourceCdOfMmrea = inputWrk.refMrSourceCd();
		// The source code is optional; when given it must exist as a meter read source, checked
		// with ProgramCIPTMRSR in exists mode, and a not-found status reports MR_SOURCE_CD as the
		// message parameter.
		if (!mrSourceCdOfMmrea.isSpaces()) {
			logger.info("$$***** IN  perform_EA000_CHECK_INPUT !mrSourceCdOfMmrea.isSpaces()*****");
			getTMRST().initialize();
			StringField mrSourceCdOfTmrst = getTMRST().refMrSourceCd();
			mrSourceCdOfTmrst.setValue(mrSourceCdOfMmrea);
			FieldCICZRMA8 rowActionFlg = getTMRSR().refRowActionFlg();
			rowActionFlg.setRowActionExists();
			ProgramCIPTMRSR.invoke(getStandardParameters(), getTMRSR(), getTMRST());
			logger.info("$$***** IN  perform_EA000_CHECK_INPUT ProgramCIPTMRSR.invoke *****");

			FieldCICZRMS8 rowMaintStatFlg = getTMRSR().refRowMaintStatFlg();
			if (rowMaintStatFlg.isRowMaintStatNotFound()) {
				logger.info("$$***** IN  perform_EA000_CHECK_INPUT rowMaintStatFlg.isRowMaintStatNotFound()*****");
				getSubSystemMessageNumber().setCommNotFound();
				logAndThrowError(new ProgramMessageParameter("MR_SOURCE_CD"));
			}
		}

		YesNoStringField storeEstimatedSw = inputWrk.refStoreEstimatedSw();
		if (storeEstimatedSw.isSpaces() || !storeEstimatedSw.isSwIsValid()) {
			logger.info("$$***** IN  perform_EA000_CHECK_INPUT storeEstimatedSw.isSpaces() || !storeEstimatedSw.isSwIsValid() *****");
			getSubSystemMessageNumber().setMreaStoreEstSwInv();
			logAndThrowError();
		}

		NumberField regInfoCnt = inputWrk.refRegInfoCnt();
		logger.info("$$***** IN  perform_EA000_CHECK_INPUT storeEstimatedSw.isSwNo()*****");
		logger.info(storeEstimatedSw.isSwNo());
		// Example: STORE-ESTIMATED-SW N with REG-INFO-CNT 0 fails as missing register info; Y with
		// REG-INFO-CNT 2 fails as invalid register info, since estimated reads take their
		// registers from the database.
		if (storeEstimatedSw.isSwNo()) {
			logger.info("$$***** IN  perform_EA000_CHECK_INPUT storeEstimatedSw.isSwNo() NO *****");
			if (regInfoCnt.isZero()) {
				logger.info("$$***** IN  perform_EA000_CHECK_INPUT regInfoCnt.isZero() setError *****");
				getSubSystemMessageNumber().setMreaRegInfoMiss();
				logAndThrowError();
			}
			perform_EA100_VALIDATE_FLAT_REG_INFO();
			logger.info("$$***** IN  perform_EA000_CHECK_INPUT after performing perform_EA100_VALIDATE_FLAT_REG_INFO *****");
		} else {
			StringField spId = inputWrk.refSpId();
			if (spId.isSpaces()) {
				getSubSystemMessageNumber().setMreaSpIdMiss();
				logAndThrowError();
			}

			if (regInfoCnt.greaterThan(0L)) {
				getSubSystemMessageNumber().setMreaRegInfoInv();
				logAndThrowError();
			}

			perform_EA200_VALIDATE_DB_REG_INFO();
			logger.info("$$***** IN  perform_EA000_CHECK_INPUT after performing perform_EA200_VALIDATE_DB_REG_INFO*****");
		}

		NumberField remInfoCnt = inputWrk.refRemInfoCnt();
		logger.info("$$***** IN  perform_EA000_CHECK_INPUT remInfoCnt *** " + remInfoCnt);
		if (remInfoCnt.greaterThan(0L)) {
			perform_EA300_VALIDATE_FLAT_REM_INFO();
			logger.info("$$***** IN  perform_EA000_CHECK_INPUT after performing perform_EA300_VALIDATE_FLAT_REM_INFO*****");
		}

		YesNoStringField trendedSw = inputWrk.refTrendedSw();
		// A blank trended switch is treated as Y; perform_OA000_STORE_REG_READ later tests it only
		// for N.
		if (trendedSw.isSpaces()) {
			trendedSw.setSwYes();
		}
		logger.info("$$***** IN END perform_EA000_CHECK_INPUT *****");
	}

	/**
	 * Validates caller-supplied registers. First pass: every input entry needs a valid read type
	 * and a yes/no review switch. Then the configuration's registers are loaded and matched entry
	 * by entry with the input: same read sequence, matching UOM and TOU when given, reading within
	 * full scale, and no more integer or fraction digits than the register allows. When a service
	 * point is given, high and low limits are computed per register, and the required-register
	 * rule is checked last by perform_GC990_VAL_CONFIG_VAL_FLG.
	 */
	protected void perform_EA100_VALIDATE_FLAT_REG_INFO() {
		logger.info("$$*****In START perform_EA100_VALIDATE_FLAT_REG_INFO ****");
		NumberField collLoop = getWWrk().refCollLoop();
		collLoop.initialize();

		RecordCMCMMREAFragment.InputWrk inputWrkOfMmrea = getMMREA().refInputWrk();
		ArrayField<RecordCMCMMREAFragment.InputWrk.RegInfo> regInfoOfMmrea = inputWrkOfMmrea.refRegInfo();
		NumberField regInfoCntOfMmrea = inputWrkOfMmrea.refRegInfoCnt();

		for (collLoop.setValue(1L); !collLoop.greaterThan(regInfoCntOfMmrea); collLoop.increment()) {
			if (!regInfoOfMmrea.get(collLoop).refReadTypeFlg().isReadTypeIsValid()) {
				getSubSystemMessageNumber().setMreaReadTypeInv();
				logAndThrowError(new ProgramMessageParameter(regInfoOfMmrea.get(collLoop).refReadTypeFlg()));
			}
			if (regInfoOfMmrea.get(collLoop).refReviewHiloSw().isSpaces() || 
					!regInfoOfMmrea.get(collLoop).refReviewHiloSw().isSwIsValid()) {
				getSubSystemMessageNumber().setMreaReviewHiloSwInv();
				logAndThrowError();
			}
		}

		perform_FA000_GET_REGISTER_INFO();
		logger.info("$$*****In  perform_EA100_VALIDATE_FLAT_REG_INFO After performing perform_FA000_GET_REGISTER_INFO getWWrk() ****" + getWWrk());
		NumberField regInfoCntOfWWrk = getWWrk().refRegInfoCnt();

		// A count mismatch only sets a message here; perform_GC990_VAL_CONFIG_VAL_FLG raises it
		// later when the required-register counts also disagree.
		if (!regInfoCntOfWWrk.equalTo(regInfoCntOfMmrea)) {
			getSubSystemMessageNumber().setMreaRegNbrNotMatche();
		}

		collLoop.initialize();
		RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = getZMSGN().refMessageSeverity();

		// Entries are paired by position: the n-th input entry is compared with the n-th register
		// fetched in READ_SEQ order, so the caller's entries have to follow read sequence order.
		// The loop also ends as soon as the message severity is error.
		for (collLoop.setValue(1L); !collLoop.greaterThan(regInfoCntOfMmrea) && !messageSeverity.isSeverityError(); collLoop.increment()) {
			ArrayField<WWrk.RegInfo> regInfoOfWWrk = getWWrk().refRegInfo();
			if (!regInfoOfMmrea.get(collLoop).refReadSeq().equalTo(regInfoOfWWrk.get(collLoop).refReadSeq())) {
				getSubSystemMessageNumber().setMreaRegSeqNotMatche();
			}
			// A no-read on a register whose how-to-use flag is not check sets FOUND-NO-READ-SW,
			// which makes perform_MA000_STORE_MR store the whole meter read with USE-ON-BILL-SW N.
			if (regInfoOfMmrea.get(collLoop).refReadTypeFlg().isReadTypeNoRead()) {
				if (!regInfoOfWWrk.get(collLoop).refHowToUseFlg().isHowToUseCheck()) {
					YesNoStringField foundNoReadSw = getWWrk().refFoundNoReadSw();
					foundNoReadSw.setSwYes();
				}
			}
			// UOM and TOU are compared only when the caller gave at least one of them, and then
			// both must equal the register's values. Example: both blank skips the check; a UOM
			// given with TOU blank passes only when the register's TOU is blank too.
			if ((!regInfoOfMmrea.get(collLoop).refUomCd().isSpaces() || !regInfoOfMmrea.get(collLoop).refTouCd().isSpaces())
					&& (!regInfoOfMmrea.get(collLoop).refUomCd().equalTo(regInfoOfWWrk.get(collLoop).refUomCd()) || 
					!regInfoOfMmrea.get(collLoop).refTouCd().equalTo(regInfoOfWWrk.get(collLoop).refTouCd()))) {
				getSubSystemMessageNumber().setMreaRegInfoNotMatche();
			}
			// A full scale of zero means no upper bound is checked. Example: full scale 99999
			// accepts 99999 and rejects 100000.
			if (regInfoOfWWrk.get(collLoop).refFullScale().greaterThan(0L) && regInfoOfMmrea.get(collLoop).refRegReading()
					.greaterThan(regInfoOfWWrk.get(collLoop).refFullScale())) {
				getSubSystemMessageNumber().setMreaReadingInv();
				logAndThrowError();
			}

			// The reading is copied into REG-READ so its digits can be scanned through REG-READ-R;
			// perform_PA000_GET_REG_ESTIMATE also compares REG-READ with the limits later in this
			// iteration.
			NumberField regRead = getWWrk().refRegRead();
			regRead.setValue(regInfoOfMmrea.get(collLoop).refRegReading());
			YesNoStringField breakLoop = getWWrk().refBreakLoop();
			breakLoop.setSwNo();
			NumberField digitsLft = getWWrk().refDigitsLft();
			digitsLft.setValue(9L);
			// Views the 9 integer digits and the 6 fraction digits as arrays of single bytes
			// indexed 1 to 9 and 1 to 6, so each digit can be tested on its own.
			ByteOccursBuilder my_RegReadLft_1 = new ByteOccursBuilder(getWWrk().refRegReadR().refRegReadLft().subpart(1),
					Literal.newNumber(1L), Literal.newNumber(9L));
			ByteOccursBuilder my_RegReadRgt_1 = new ByteOccursBuilder(getWWrk().refRegReadR().refRegReadRgt().subpart(1),
					Literal.newNumber(1L), Literal.newNumber(6L));
			StringLiteral my_LITERAL_p = Literal.newString("p");

			NumberField dgtLoop = getWWrk().refDgtLoop();
			dgtLoop.initialize();
			// Counts integer digits by starting at 9 and removing one for each leading zero byte,
			// scanning from the most significant digit and stopping at the first non-zero.
			// Example: 1234.5 gives 000001234, five leading zeros, so DIGITS-LFT becomes 4; a
			// reading of 0 gives 0.
			for (dgtLoop.setValue(1L); !dgtLoop.greaterThan(9L) && !breakLoop.isSwYes(); dgtLoop.increment()) {
				if (my_RegReadLft_1.getRepeatingByteValue(getWWrk().refDgtLoop()).rawIsZeros()) {
					getWWrk().refDigitsLft().setValue(getWWrk().refDigitsLft().subtract(1L));
				} else {
					getWWrk().refBreakLoop().setSwYes();
				}
			}

			// Example: a register with NBR-OF-DGTS-LFT 4 rejects 12345, which has 5 integer
			// digits, and reports both counts.
			if (digitsLft.greaterThan(regInfoOfWWrk.get(collLoop).refNbrOfDgtsLft())) {
				getSubSystemMessageNumber().setMreaNbrDgtLftInv();
				logAndThrowError(new ProgramMessageParameter(regInfoOfWWrk.get(collLoop).refNbrOfDgtsLft()),
						new ProgramMessageParameter(digitsLft));
			}

			breakLoop.setSwNo();
			NumberField digitsRgt = getWWrk().refDigitsRgt();
			digitsRgt.setValue(6L);
			dgtLoop.initialize();

			// Counts fraction digits by starting at 6 and scanning backward from the last fraction
			// byte, removing one for each byte that is zero or equal to the literal p, and
			// stopping at the first other byte. Example: .5 gives 500000, five trailing zeros, so
			// DIGITS-RGT becomes 1; .125 gives 3.
			for (dgtLoop.setValue(6L); !dgtLoop.lessThan(1L) && !breakLoop.isSwYes(); dgtLoop.decrement()) {
				if (my_RegReadRgt_1.getRepeatingByteValue(getWWrk().refDgtLoop()).rawIsZeros()
						|| my_RegReadRgt_1.getRepeatingByteValue(getWWrk().refDgtLoop()).rawEqualTo(my_LITERAL_p)) {
					getWWrk().refDigitsRgt().setValue(getWWrk().refDigitsRgt().subtract(1L));
				} else {
					getWWrk().refBreakLoop().setSwYes();
				}
			}

			if (digitsRgt.greaterThan(regInfoOfWWrk.get(collLoop).refNbrOfDgtsRgt())) {
				getSubSystemMessageNumber().setMreaNbrDgtRgtInv();
				logAndThrowError(new ProgramMessageParameter(regInfoOfWWrk.get(collLoop).refNbrOfDgtsRgt()),
						new ProgramMessageParameter(digitsRgt));
			}

			// Without a service point no limits are computed, so the remaining steps for this
			// register are skipped and its limits keep the values they had when loaded.
			StringField spId = inputWrkOfMmrea.refSpId();
			if (spId.isSpaces()) {
				continue;
			}
			// A no-read gets zero limits. Review switch Y asks ProgramCIPMHLWN, through
			// perform_PA000_GET_REG_ESTIMATE, for limits using the caller's read type and this
			// register's id; review N also gets zero limits, which perform_OA000_STORE_REG_READ
			// treats as no limits.
			if (regInfoOfMmrea.get(collLoop).refReadTypeFlg().isReadTypeNoRead()) {
				regInfoOfWWrk.get(collLoop).refHiLimit().setToZero();
				regInfoOfWWrk.get(collLoop).refLoLimit().setToZero();
			} else if (regInfoOfMmrea.get(collLoop).refReviewHiloSw().equalTo("Y")) { 
				logger.info("In perform_EA100_VALIDATE_FLAT_REG_INFO regInfoOfMmrea.get(collLoop).refReviewHiloSw().equalTo(\"Y\")");
				RecordCICMHLWNFragment.InputWrk inputWrkOfMhlwn = getMHLWN().refInputWrk();
				RecordCICMHLWNFragment.OutputWrk outputWrk = getMHLWN().refOutputWrk();
				RecordCICMHLWNFragment.IoTrendAreaCl ioTrendAreaCl = getMHLWN().refIoTrendAreaCl();

				// The three HLWN areas are cleared before each call so no value from the previous
				// register is passed in or read back.
				inputWrkOfMhlwn.initialize();
				ioTrendAreaCl.initialize();
				outputWrk.initialize();

				FieldCICMRTF8 readTypeFlg = inputWrkOfMhlwn.refReadTypeFlg();
				readTypeFlg.setValue(regInfoOfMmrea.get(collLoop).refReadTypeFlg());

				StringField regId = inputWrkOfMhlwn.refRegId();
				regId.setValue(regInfoOfWWrk.get(collLoop).refRegId());

				// Copied so perform_PA000_GET_REG_ESTIMATE knows the reading is under review and
				// may turn USE-ON-BILL-SW to N when REG-READ lies outside the returned limits.
				YesNoStringField regReviewHiloSw = getWWrk().refRegReviewHiloSw();
				regReviewHiloSw.setValue(regInfoOfMmrea.get(collLoop).refReviewHiloSw());

				perform_PA000_GET_REG_ESTIMATE();
				logger.info("$$*****In  perform_EA100_VALIDATE_FLAT_REG_INFO After performing perform_PA000_GET_REG_ESTIMATE ***");

				NumberField hiLimit = outputWrk.refHiLimit();
				regInfoOfWWrk.get(collLoop).refHiLimit().setValue(hiLimit);

				NumberField loLimit = outputWrk.refLoLimit();
				regInfoOfWWrk.get(collLoop).refLoLimit().setValue(loLimit);
				
				logger.info("In END perform_EA100_VALIDATE_FLAT_REG_INFO regInfoOfMmrea.get(collLoop).refReviewHiloSw().equalTo(\"Y\") inputWrkOfMhlwn "
						+ inputWrkOfMhlwn);

			} else {
				regInfoOfWWrk.get(collLoop).refHiLimit().setToZero();
				regInfoOfWWrk.get(collLoop).refLoLimit().setToZero();
			}
		}

		// Runs after the per-register checks so the mismatch messages set above are visible to its
		// final test.
		perform_GC990_VAL_CONFIG_VAL_FLG();
		logger.info("$$*****In  perform_EA100_VALIDATE_FLAT_REG_INFO After performing perform_GC990_VAL_CONFIG_VAL_FLG ***");
        logger.info("$$*****In END perform_EA100_VALIDATE_FLAT_REG_INFO ****");
	}

	/**
	 * Estimated path. The configuration must be the one in effect at the read time (non-zero
	 * S_EFFCFG count) and must have at least one non-interval register. Each register then gets a
	 * system-estimate call to ProgramCIPMHLWN whose high limit, low limit and estimated reading
	 * are kept in WWrk.RegInfo; perform_OA000_STORE_REG_READ stores that estimate as the reading.
	 */
	protected void perform_EA200_VALIDATE_DB_REG_INFO() {
		logger.info("$$****IN START perform_EA200_VALIDATE_DB_REG_INFO *****");
		perform_EA210_CHECK_EFF_CONFIG();
		logger.info("$$****IN  perform_EA200_VALIDATE_DB_REG_INFO after perform_EA210_CHECK_EFF_CONFIG getSEffcfg *****" + getSEffcfg());
		NumberField effcfgCount = getSEffcfg().refSEffcfgOutData().refEffcfgCount();
		if (effcfgCount.isZero()) {
			logger.info("$$****IN  perform_EA200_VALIDATE_DB_REG_INFO effcfgCount.isZero() ****");
			getSubSystemMessageNumber().setMreaNotEffectiveMeter();
			logAndThrowError();
		}

		perform_FA000_GET_REGISTER_INFO();
		logger.info("$$****IN  perform_EA200_VALIDATE_DB_REG_INFO after perform_FA000_GET_REGISTER_INFO *****");
		NumberField regInfoCnt = getWWrk().refRegInfoCnt();
		if (regInfoCnt.isZero()) {
			getSubSystemMessageNumber().setMreaNoRegister();
			logAndThrowError();
		}

		NumberField collLoop = getWWrk().refCollLoop();
		collLoop.initialize();
		for (collLoop.setValue(1L); !collLoop.greaterThan(regInfoCnt); collLoop.increment()) {
			perform_EA220_GET_UOM_DETAILS();

			RecordCICMHLWNFragment.InputWrk inputWrk = getMHLWN().refInputWrk();
			RecordCICMHLWNFragment.OutputWrk outputWrk = getMHLWN().refOutputWrk();
			RecordCICMHLWNFragment.IoTrendAreaCl ioTrendAreaCl = getMHLWN().refIoTrendAreaCl();

			inputWrk.initialize();
			ioTrendAreaCl.initialize();
			outputWrk.initialize();
			
			logger.info(" IN  perform_EA200_VALIDATE_DB_REG_INFO inputWrk.refReadTypeFlg() " + inputWrk.refReadTypeFlg());

			FieldCICMRTF8 readTypeFlg = inputWrk.refReadTypeFlg();
			// Each register is asked for as a system estimate, since no caller read types exist on
			// this path.
			readTypeFlg.setReadTypeSysEstimate();

			ArrayField<WWrk.RegInfo> regInfo = getWWrk().refRegInfo();
			StringField regId = inputWrk.refRegId();
			regId.setValue(regInfo.get(collLoop).refRegId());

			perform_PA000_GET_REG_ESTIMATE();
			logger.info("$$****IN  perform_EA200_VALIDATE_DB_REG_INFO after performing perform_PA000_GET_REG_ESTIMATE inputWrk *****" + inputWrk);
			logger.info("$$****IN  perform_EA200_VALIDATE_DB_REG_INFO after performing perform_PA000_GET_REG_ESTIMATE outputWrk *****" + outputWrk);

			NumberField hiLimit = outputWrk.refHiLimit();
			regInfo.get(collLoop).refHiLimit().setValue(hiLimit);

			NumberField loLimit = outputWrk.refLoLimit();
			regInfo.get(collLoop).refLoLimit().setValue(loLimit);
			NumberField estRegReading = outputWrk.refEstRegReading();
			logger.info("$$****IN  perform_EA200_VALIDATE_DB_REG_INFO estRegReading *****" + estRegReading);
			regInfo.get(collLoop).refEstRegReading().setValue(estRegReading);
			logger.info("$$****IN  perform_EA200_VALIDATE_DB_REG_INFO regInfo *****" + regInfo);
		}
        logger.info("$$****IN END perform_EA200_VALIDATE_DB_REG_INFO *****");
	}

	/**
	 * Binds the configuration id and read date-time and runs the S_EFFCFG count. The output is
	 * cleared first so a failed select cannot leave an older count behind; any return code other
	 * than OK is handled as an SQL error under section EA210 SELECT.
	 */
	protected void perform_EA210_CHECK_EFF_CONFIG() {
		logger.info("$$****IN START perform_EA210_CHECK_EFF_CONFIG *****");
		RecordCMCMMREAFragment.InputWrk inputWrk = getMMREA().refInputWrk();
		SEffcfg.SEffcfgInData sEffcfgInData = getSEffcfg().refSEffcfgInData();

		StringField mtrConfigIdOfMmrea = inputWrk.refMtrConfigId();
		StringField mtrConfigIdOfSEffcfg = sEffcfgInData.refMtrConfigId();
		mtrConfigIdOfSEffcfg.setValue(mtrConfigIdOfMmrea);

		StringField effRead = sEffcfgInData.refEffReadVc().refValue();
		StringField readDttm = inputWrk.refReadDttm();
		effRead.setValue(readDttm);

		SEffcfg.SEffcfgOutData sEffcfgOutData = getSEffcfg().refSEffcfgOutData();
		sEffcfgOutData.initialize();

		RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
		sqlAction.setActionSelect();

		StringField sqlNameOfSEffcfg = getSEffcfg().refSqlName();
		StringField sqlNameOfZsqln = sqlInfo.refSqlName();
		sqlNameOfZsqln.setValue(sqlNameOfSEffcfg);

		perform_ZS000_EXEC_SQL();
		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
		if (!sqlRtncd.isRtncdOk()) {
			StringField errSection = getZSQLN().refMsgInfo().refErrSection();
			errSection.setValue("EA210 SELECT");
			perform_ZZ000_SQL_ERROR();
		}
		logger.info("$$****IN END perform_EA210_CHECK_EFF_CONFIG *****");
	}

	/**
	 * Reads the UOM of the register selected by COLL-LOOP. End-of-data is accepted and leaves
	 * MSR-PEAK-QTY-SW as cleared; any other non-OK code is an SQL error under EA220 SELECT.
	 */
	protected void perform_EA220_GET_UOM_DETAILS() {
		logger.info(" IN START perform_EA220_GET_UOM_DETAILS");
		ArrayField<WWrk.RegInfo> regInfo = getWWrk().refRegInfo();
		NumberField collLoop = getWWrk().refCollLoop();
		StringField uomCd = getSUom().refSUomInData().refUomCd();
		uomCd.setValue(regInfo.get(collLoop).refUomCd());

		SUom.SUomOutData sUomOutData = getSUom().refSUomOutData();
		sUomOutData.initialize();

		RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
		sqlAction.setActionSelect();

		StringField sqlNameOfSUom = getSUom().refSqlName();
		StringField sqlNameOfZsqln = sqlInfo.refSqlName();

		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
		sqlNameOfZsqln.setValue(sqlNameOfSUom);
		perform_ZS000_EXEC_SQL();
		
		logger.info(" IN  perform_EA220_GET_UOM_DETAILS after performing perform_ZS000_EXEC_SQL sqlRtncd.isRtncdOk()");
		logger.info(sqlRtncd.isRtncdOk());
		
		logger.info(" IN  perform_EA220_GET_UOM_DETAILS after performing perform_ZS000_EXEC_SQL sqlRtncd.sqlRtncd.isRtncdEnd() ");
		logger.info(sqlRtncd.isRtncdEnd());
		
		if (sqlRtncd.isRtncdEnd()) {// SQL-EOF
			logger.info(" IN  perform_EA220_GET_UOM_DETAILS sqlRtncd.isRtncdEnd()");
		} else if (!sqlRtncd.isRtncdOk()) {
			logger.info(" IN  perform_EA220_GET_UOM_DETAILS !sqlRtncd.isRtncdOk()");
			StringField errSection = getZSQLN().refMsgInfo().refErrSection();
			errSection.setValue("EA220 SELECT");
			perform_ZZ000_SQL_ERROR();
		}
		logger.info(" IN END perform_EA220_GET_UOM_DETAILS");
	}

	/**
	 * Checks each caller-supplied remark code. Example: with REM-INFO-CNT 2 both codes are counted
	 * in CI_READER_REM, and a zero count for the second reports that code as the message
	 * parameter.
	 */
	protected void perform_EA300_VALIDATE_FLAT_REM_INFO() {
		logger.info(" IN START perform_EA300_VALIDATE_FLAT_REM_INFO");
		NumberField collLoop = getWWrk().refCollLoop();
		collLoop.initialize();
		RecordCMCMMREAFragment.InputWrk inputWrk = getMMREA().refInputWrk();
		NumberField remInfoCnt = inputWrk.refRemInfoCnt();

		for (collLoop.setValue(1L); !collLoop.greaterThan(remInfoCnt); collLoop.increment()) {
			perform_EA310_GET_REMARK_DETAILS();
			logger.info(" IN perform_EA300_VALIDATE_FLAT_REM_INFO after performing perform_EA310_GET_REMARK_DETAILS");
			NumberField remarkCount = getSRem().refSRemOutData().refRemarkCount();
			if (remarkCount.isZero()) {
				getSubSystemMessageNumber().setMreaRemCdInv();
				ArrayField<RecordCMCMMREAFragment.InputWrk.RemInfo> remInfo = inputWrk.refRemInfo();
				logAndThrowError(new ProgramMessageParameter(remInfo.get(collLoop).refReaderRemCd()));
			}
		}

		logger.info(" IN END perform_EA300_VALIDATE_FLAT_REM_INFO");
	}

	/**
	 * Uses the COLL-LOOP set by the caller to pick the remark code; any return code other than OK,
	 * end-of-data included, is an SQL error under EA310 SELECT.
	 */
	protected void perform_EA310_GET_REMARK_DETAILS() {
		logger.info(" IN START perform_EA310_GET_REMARK_DETAILS");
		ArrayField<RecordCMCMMREAFragment.InputWrk.RemInfo> remInfo = getMMREA().refInputWrk().refRemInfo();
		NumberField collLoop = getWWrk().refCollLoop();
		StringField readerRemCd = getSRem().refSRemInData().refReaderRemCd();
		readerRemCd.setValue(remInfo.get(collLoop).refReaderRemCd());
		SRem.SRemOutData sRemOutData = getSRem().refSRemOutData();
		sRemOutData.initialize();

		RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
		sqlAction.setActionSelect();

		StringField sqlNameOfSRem = getSRem().refSqlName();
		StringField sqlNameOfZsqln = sqlInfo.refSqlName();
		sqlNameOfZsqln.setValue(sqlNameOfSRem);
		perform_ZS000_EXEC_SQL();
		logger.info(" IN  perform_EA310_GET_REMARK_DETAILS after performing perform_ZS000_EXEC_SQL");
		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
		if (!sqlRtncd.isRtncdOk()) {
			StringField errSection = getZSQLN().refMsgInfo().refErrSection();
			errSection.setValue("EA310 SELECT");
			perform_ZZ000_SQL_ERROR();
		}
		logger.info(" IN END perform_EA310_GET_REMARK_DETAILS");
	}

	/**
	 * Loads every register of the input configuration into WWrk.RegInfo by calling
	 * perform_FA100_GET_REGISTER_DETAILS until the cursor flag reaches no-more. Each call that
	 * leaves the flag at more has fetched a row, which is appended at position REG-INFO-CNT plus
	 * one. The count is not reset here; it starts from the zero set by perform_CA000_INITIALIZE,
	 * and this method is reached once per run, from either the flat or the database validation
	 * path.
	 */
	protected void perform_FA000_GET_REGISTER_INFO() {
		logger.info("$$****IN  START perform_FA000_GET_REGISTER_INFO *****");
		WFlags.SRegStatusFlgStringField sRegStatusFlg = getWFlags().refSRegStatusFlg();
		sRegStatusFlg.setSRegInit();

		while (!sRegStatusFlg.isSRegNoMore()) {
			perform_FA100_GET_REGISTER_DETAILS();
			logger.info("$$****IN  perform_FA000_GET_REGISTER_INFO after performing perform_FA100_GET_REGISTER_DETAILS*****");
			if (sRegStatusFlg.isSRegMore()) {
				logger.info("$$****IN  perform_FA000_GET_REGISTER_INFO sRegStatusFlg.isSRegMore() while Loop *****");
				NumberField regInfoCnt = getWWrk().refRegInfoCnt();
				regInfoCnt.increment();
				ArrayField<WWrk.RegInfo> regInfo = getWWrk().refRegInfo();
				SReg.SRegOutData sRegOutData = getSReg().refSRegOutData();
				// Copies the fetched columns into the new entry by matching field names; entry
				// fields with no counterpart in S-REG-OUT-DATA, such as the limits, are not
				// touched.
				sRegOutData.moveCorresponding(null, regInfo.get(regInfoCnt), null);
			}
		}
		logger.info("$$****IN  END perform_FA000_GET_REGISTER_INFO *****");
	}

	/**
	 * Advances the S_REG cursor one step per call and can open, fetch and close within the same
	 * call. First call: open, flag to more, fetch the first row. Later calls fetch; when the fetch
	 * reports end the flag becomes no-more and the cursor is closed before returning. With no
	 * matching registers the first call opens, reaches end and closes, so nothing is appended.
	 * Failed open, fetch or close goes to the SQL error routine with its section name.
	 */
	protected void perform_FA100_GET_REGISTER_DETAILS() {
		logger.info("$$****IN  START perform_FA100_GET_REGISTER_DETAILS *****");
		RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
		StringField errSection = getZSQLN().refMsgInfo().refErrSection();
		StringField sqlNameOfSReg = getSReg().refSqlName();
		StringField sqlNameOfZsqln = sqlInfo.refSqlName();

		WFlags.SRegStatusFlgStringField sRegStatusFlg = getWFlags().refSRegStatusFlg();
		if (sRegStatusFlg.isSRegInit()) {
			StringField mtrConfigIdOfMmrea = getMMREA().refInputWrk().refMtrConfigId();
			StringField mtrConfigIdOfSReg = getSReg().refSRegInData().refMtrConfigId();
			mtrConfigIdOfSReg.setValue(mtrConfigIdOfMmrea);
			sqlAction.setActionOpen();
			sqlNameOfZsqln.setValue(sqlNameOfSReg);
			perform_ZS000_EXEC_SQL();
			if (sqlRtncd.isRtncdOk()) {
				sRegStatusFlg.setSRegMore();
			} else {
				errSection.setValue("FA100 OPEN");
				perform_ZZ000_SQL_ERROR();
			}
		}

		if (sRegStatusFlg.isSRegMore()) {
			SReg.SRegOutData sRegOutData = getSReg().refSRegOutData();
			// The output is cleared before each fetch so an end-of-data return leaves no values
			// from the previous row.
			sRegOutData.initialize();
			sqlAction.setActionFetch();
			sqlNameOfZsqln.setValue(sqlNameOfSReg);
			perform_ZS000_EXEC_SQL();
			if (sqlRtncd.isRtncdOk()) {

			} else if (sqlRtncd.isRtncdEnd()) {
				sRegStatusFlg.setSRegNoMore();
			} else {
				errSection.setValue("FA100 FETCH");
				perform_ZZ000_SQL_ERROR();
			}
		}

		if (sRegStatusFlg.isSRegNoMore()) {
			sqlAction.setActionClose();
			sqlNameOfZsqln.setValue(sqlNameOfSReg);
			perform_ZS000_EXEC_SQL();
			if (!sqlRtncd.isRtncdOk()) {
				errSection.setValue("FA100 CLOSE");
				perform_ZZ000_SQL_ERROR();
			}
		}
		logger.info("$$****IN  END perform_FA100_GET_REGISTER_DETAILS *****");
	}

	/**
	 * Builds the meter read header from the input and adds it through ProgramCIPMMRDR with row
	 * action add-only and must-exist N. When a no-read was found on a non-check register,
	 * USE-ON-BILL-SW is set to N in the caller's input area before it is copied, so the stored
	 * meter read and the caller's record agree.
	 */
	protected void perform_MA000_STORE_MR() {
		logger.info("$$****IN  START perform_MA000_STORE_MR getMMREA() *****" + getMMREA());
		RecordCMCMMREAFragment.InputWrk inputWrk = getMMREA().refInputWrk();

		YesNoStringField foundNoReadSw = getWWrk().refFoundNoReadSw();
		YesNoStringField useOnBillSwOfMmrea = inputWrk.refUseOnBillSw();
		if (foundNoReadSw.isSwYes()) {
			useOnBillSwOfMmrea.setSwNo();
		}

		getMMRDR().initialize();
		getMMRDT().initialize();
		StringField mtrConfigIdOfMmrdt = getMMRDT().refMtrConfigId();
		StringField mtrConfigIdOfMmrea = inputWrk.refMtrConfigId();
		mtrConfigIdOfMmrdt.setValue(mtrConfigIdOfMmrea);

		StringField readDttmOfMmrdt = getMMRDT().refReadDttm();
		StringField readDttmOfMmrea = inputWrk.refReadDttm();
		readDttmOfMmrdt.setValue(readDttmOfMmrea);

		YesNoStringField useOnBillSwOfMmrdt = getMMRDT().refUseOnBillSw();
		useOnBillSwOfMmrdt.setValue(useOnBillSwOfMmrea);

		StringField mrSourceCdOfMmrdt = getMMRDT().refMrSourceCd();
		StringField mrSourceCdOfMmrea = inputWrk.refMrSourceCd();
		mrSourceCdOfMmrdt.setValue(mrSourceCdOfMmrea);

		StringField mtrReaderIdOfMmrdt = getMMRDT().refMtrReaderId();
		StringField mtrReaderIdOfMmrea = inputWrk.refMtrReaderId();
		mtrReaderIdOfMmrdt.setValue(mtrReaderIdOfMmrea);

		FieldCICZRMA8 rowActionFlg = getMMRDR().refRowActionFlg();
		rowActionFlg.setRowActionAddOnly();
		FieldCICZXST8 mustExistSw = getMMRDR().refMustExistSw();
		mustExistSw.setMustExistNo();
		perform_XB000_CALL_CIPMMRDR();
		logger.info("$$****IN  END perform_MA000_STORE_MR *****");
	}

	/**
	 * Inserts one CI_MR_REM row per remark through the I_MREM statement, keyed by the meter read
	 * id taken from MMRDT; a non-OK return is handled as an SQL error under NA000 INSERT.
	 */
	protected void perform_NA000_STORE_MR_REM() {
		logger.info("$$****IN  START perform_NA000_STORE_MR_REM *****");
		NumberField collLoop = getWWrk().refCollLoop();
		collLoop.initialize();
		RecordCMCMMREAFragment.InputWrk inputWrk = getMMREA().refInputWrk();
		NumberField remInfoCnt = inputWrk.refRemInfoCnt();

		for (collLoop.setValue(1L); !collLoop.greaterThan(remInfoCnt); collLoop.increment()) {
			IMrem.IMremInData iMremInData = getIMrem().refIMremInData();

			StringField mrIdOfIMrem = iMremInData.refMrId();
			StringField mrIdOfMmrdt = getMMRDT().refMrId();
			mrIdOfIMrem.setValue(mrIdOfMmrdt);

			ArrayField<RecordCMCMMREAFragment.InputWrk.RemInfo> remInfo = inputWrk.refRemInfo();
			StringField readerRemCd = iMremInData.refReaderRemCd();
			readerRemCd.setValue(remInfo.get(collLoop).refReaderRemCd());

			YesNoStringField eligForProcSw = iMremInData.refEligForProcSw();
			eligForProcSw.setValue(remInfo.get(collLoop).refEligForProcSw());

			FieldCICMMRS8 mrRemStatusFlg = iMremInData.refMrRemStatusFlg();
			mrRemStatusFlg.setValue(remInfo.get(collLoop).refMrRemStatusFlg());

			RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
			RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
			sqlAction.setActionInsert();

			StringField sqlNameOfIMrem = getIMrem().refSqlName();
			StringField sqlNameOfZsqln = sqlInfo.refSqlName();
			sqlNameOfZsqln.setValue(sqlNameOfIMrem);
			perform_ZS000_EXEC_SQL();
			RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
			if (!sqlRtncd.isRtncdOk()) {
				StringField errSection = getZSQLN().refMsgInfo().refErrSection();
				errSection.setValue("NA000 INSERT");
				perform_ZZ000_SQL_ERROR();
			}
		}
		logger.info("$$****IN  END perform_NA000_STORE_MR_REM *****");
	}

	/**
	 * Adds one register read per entry of WWrk.RegInfo. For each register it fills MRGRT, decides
	 * the read type and reading, checks negative readings, sets the review switch from the limits,
	 * sets the trended switch through the negative consumption and threshold rules, and then calls
	 * ProgramCIPMRGRR. The loop runs over the database register count, and the caller's register
	 * array is read at the same position.
	 */
	protected void perform_OA000_STORE_REG_READ() {
		logger.info("$$$*** IN START perform_OA000_STORE_REG_READ *** getWWrk() " + getWWrk());
		NumberField collLoop = getWWrk().refCollLoop();
		collLoop.initialize();
		// Set once an RDF remark is found on the previous billable meter read; while it stays
		// false the lookup below repeats for each register.
		Bool isMetreReadRemarkRDF = Bool.FALSE;
		NumberField regInfoCnt = getWWrk().refRegInfoCnt(); 
		for (collLoop.setValue(1L); !collLoop.greaterThan(regInfoCnt); collLoop.increment()) { 
			getMRGRR().initialize();
			getMRGRT().initialize();

			StringField mrIdOfMmrdt = getMMRDT().refMrId();
			StringField mrIdOfMrgrt = getMRGRT().refMrId();
			mrIdOfMrgrt.setValue(mrIdOfMmrdt);
			// Look for an RDF remark on the previous billable meter read of this configuration
			if (isMetreReadRemarkRDF.isFalse()){
				perform_FA200_RDF_DETAIL();
				// A blank id means no other billable meter read of this configuration was found,
				// so no remarks are examined.
				if (!getSRdf().refSRDFOutData().refMrId().isSpaces()) {
					MeterRead_Id mrId = new MeterRead_Id(getSRdf().refSRDFOutData().refMrId().getRightTrimmedStringValue());
					for (MeterReadRemark mtrReadRemark : mrId.getEntity().getRemarks()) {
						// Remark ids are compared after trimming, so a padded id still matches
						// RDF.
						if (mtrReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim().equals("RDF")) {							
							isMetreReadRemarkRDF = Bool.TRUE;
							break;
						}
					}
				}
			}
			

			ArrayField<WWrk.RegInfo> regInfoOfWWrk = getWWrk().refRegInfo();
			NumberField readSeq = getMRGRT().refReadSeq(); 
			readSeq.setValue(regInfoOfWWrk.get(collLoop).refReadSeq());
			StringField regId = getMRGRT().refRegId();
			regId.setValue(regInfoOfWWrk.get(collLoop).refRegId());

			NumberField hiLimit = getMRGRT().refHiLimit();
			hiLimit.setValue(regInfoOfWWrk.get(collLoop).refHiLimit());

			NumberField loLimit = getMRGRT().refLoLimit();
			loLimit.setValue(regInfoOfWWrk.get(collLoop).refLoLimit());

			RecordCMCMMREAFragment.InputWrk inputWrk = getMMREA().refInputWrk();
			ArrayField<RecordCMCMMREAFragment.InputWrk.RegInfo> regInfoOfMmrea = inputWrk.refRegInfo();

			FieldCICMRTF8 readTypeFlg = getMRGRT().refReadTypeFlg();
			NumberField regReading = getMRGRT().refRegReading();

			YesNoStringField storeEstimatedSw = inputWrk.refStoreEstimatedSw();
			logger.info("$$$*** IN  perform_OA000_STORE_REG_READ *** storeEstimatedSw.isSwYes()");
			logger.info(storeEstimatedSw.isSwYes());
			// Estimated reads: the read type starts as system estimate and may be replaced from
			// the input by supply category and meter status. KWH: status F takes the average read
			// type, status A the provisional one, other statuses keep system estimate. KVAH:
			// status A with an RDF remark takes provisional, anything else average. Other
			// categories keep system estimate. The stored reading is the estimate from
			// ProgramCIPMHLWN.
			if (storeEstimatedSw.isSwYes()) {
				logger.info("$$$*** IN  perform_OA000_STORE_REG_READ *** storeEstimatedSw.isSwYes() YES");
				readTypeFlg.setReadTypeSysEstimate();
				RecordCMCMMREAFragment.InputWrk refInputWrkOfMmrea = getMMREA().refInputWrk();
				logger.info("$$$*** IN  perform_OA000_STORE_REG_READ *** refInputWrkOfMmrea.refCusCatWfmOptVal() " + refInputWrkOfMmrea.refSupCatWfmOptVal());
				if (refInputWrkOfMmrea.refSupCatWfmOptVal().equalTo("KWH")) {
					logger.info("$$$*** IN  perform_OA000_STORE_REG_READ ***refInputWrkOfMmrea.refMtrStatusFlg() " + refInputWrkOfMmrea.refMtrStatusFlg());
					// Average
					if (refInputWrkOfMmrea.refMtrStatusFlg().equalTo("F")) {
						getMRGRT().refReadTypeFlg().setValue(refInputWrkOfMmrea.refReadTypeFlgAve());
					}
					//PROV
					if (refInputWrkOfMmrea.refMtrStatusFlg().equalTo("A")) {
						getMRGRT().refReadTypeFlg().setValue(refInputWrkOfMmrea.refReadTypeFlgProv());
					}
				} else {
					logger.info("$$$*** IN  perform_OA000_STORE_REG_READ *** refInputWrkOfMmrea.refCusCatWfmOptVal().equalTo(\"KWH\") ELSE");
					if (refInputWrkOfMmrea.refSupCatWfmOptVal().equalTo("KVAH")) {
						// Provisional read type when status is A and an RDF remark was found, average otherwise
						if (refInputWrkOfMmrea.refMtrStatusFlg().equalTo("A") && isMetreReadRemarkRDF.isTrue()) {
							getMRGRT().refReadTypeFlg().setValue(refInputWrkOfMmrea.refReadTypeFlgProv());
						}else {
							getMRGRT().refReadTypeFlg().setValue(refInputWrkOfMmrea.refReadTypeFlgAve());
						}
					}
				}
				
				regReading.setValue(regInfoOfWWrk.get(collLoop).refEstRegReading()); 
				
				
			} else {
				// Actual reads take the caller's read type and reading at the same position as the
				// register.
				readTypeFlg.setValue(regInfoOfMmrea.get(collLoop).refReadTypeFlg());
				regReading.setValue(regInfoOfMmrea.get(collLoop).refRegReading());
			}
			logger.info("$$$*** IN  perform_OA000_STORE_REG_READ *** regReading " + regReading);
			// A negative reading is accepted only on a register that is both consumptive and
			// additive; otherwise the register read is rejected with the invalid reading message.
			if (!regReading.lessThan(0L)) {
			} else {
				logger.info("$$$*** IN  perform_OA000_STORE_REG_READ *** regReading.lessThan(0) Error ");
				if (!regInfoOfWWrk.get(collLoop).refConsumSubFlg().isConsumSubConsumptive()
						|| !regInfoOfWWrk.get(collLoop).refHowToUseFlg().isHowToUseAdditive()) {
					getSubSystemMessageNumber().setRgrrRegReadInv();
					logAndThrowError();
				}
			}

			YesNoStringField reviewHiloSw = getMRGRT().refReviewHiloSw();
			logger.info("$$$*** IN  perform_OA000_STORE_REG_READ ***regInfoOfMmrea.get(collLoop).refReviewHiloSw().isSwYes() ");
			logger.info(regInfoOfMmrea.get(collLoop).refReviewHiloSw().isSwYes());
			// Review switch: input not Y gives N, and zero high and low limits give N. With high
			// >= low a reading outside [low, high] gives Y; with high < low, Y only when the
			// reading is above high and below low. Example: high 500, low 300, reading 550 gives
			// Y; high 100, low 900 gives Y for 500 and N for 950.
			if (!regInfoOfMmrea.get(collLoop).refReviewHiloSw().isSwYes()) {
				reviewHiloSw.setSwNo();
			} else {
				logger.info("$$$*** IN  perform_OA000_STORE_REG_READ ***regInfoOfMmrea.get(collLoop).refReviewHiloSw().isSwYes() YES ");
				logger.info("$$$*** IN  perform_OA000_STORE_REG_READ ***hiLimit.equalTo(0) && loLimit.equalTo(0) ");
				logger.info(hiLimit.equalTo(0L) && loLimit.equalTo(0L));
				if (hiLimit.equalTo(0L) && loLimit.equalTo(0L)) {
					reviewHiloSw.setSwNo();
				} else if (hiLimit.greaterThanOrEqualTo(loLimit)) {
					if (regReading.lessThanOrEqualTo(hiLimit) && regReading.greaterThanOrEqualTo(loLimit)) {
						reviewHiloSw.setSwNo();
					} else {
						reviewHiloSw.setSwYes();
					}
				} else if (regReading.greaterThan(hiLimit) && regReading.lessThan(loLimit)) {
					reviewHiloSw.setSwYes();
				} else {
					reviewHiloSw.setSwNo();
				}

			}

			// Asks ProgramCIPMFNCN whether negative consumption is allowed for this register at
			// the read time; when it is, the read is marked trended without further checks.
			perform_XC100_CHECK_FOR_NEG_CONS_OPTN();
			logger.info("$$$*** IN  perform_OA000_STORE_REG_READ ***after performing perform_XC100_CHECK_FOR_NEG_CONS_OPTN ");
			YesNoStringField negConsAllowedSw = getMFNCN().refOutputWrk().refNegConsAllowedSw();
			YesNoStringField trendedSwOfMrgrt = getMRGRT().refTrendedSw();
			logger.info("$$$*** IN  perform_OA000_STORE_REG_READ *** negConsAllowedSw.isSwYes() ");
			if (negConsAllowedSw.isSwYes()) {
				trendedSwOfMrgrt.setSwYes();
			} else {
				logger.info("$$$*** IN  perform_OA000_STORE_REG_READ *** negConsAllowedSw.isSwYes() NO");
				YesNoStringField trendedSwOfMmrea = inputWrk.refTrendedSw();
				// A trended N from the caller marks the read not trended and also clears the
				// review switch set above.
				if (trendedSwOfMmrea.isSwNo()) {
					trendedSwOfMrgrt.setSwNo();
					reviewHiloSw.setSwNo();
				} else {
					logger.info("$$$*** IN  perform_OA000_STORE_REG_READ *** rendedSwOfMmrea.isSwNo() NO ");
					// Review N on a customer, regular or verified read: the previous billable
					// reading is fetched and ProgramCIPMDBRN checks the difference against its
					// threshold; trended is Y only when the difference exceeds it.
					if (regInfoOfMmrea.get(collLoop).refReviewHiloSw().isSwNo() &&
							(regInfoOfMmrea.get(collLoop).refReadTypeFlg().isReadTypeCustRead()
									|| regInfoOfMmrea.get(collLoop).refReadTypeFlg().isReadTypeRegular()
									|| regInfoOfMmrea.get(collLoop).refReadTypeFlg().isReadTypeVerified())) {
						perform_XA100_GET_PREV_REG_READ();
						logger.info(
								"$$$*** IN  perform_OA000_STORE_REG_READ *** after performing perform_XA100_GET_PREV_REG_READ ");
						perform_XA110_CHECK_THRESHOLD();
						logger.info(
								"$$$*** IN  perform_OA000_STORE_REG_READ *** after performing perform_XA110_CHECK_THRESHOLD ");
						YesNoStringField diffExceedsThrshSw = getMDBRN().refOutputWrk().refDiffExceedsThrshSw();
						if (diffExceedsThrshSw.isSwYes()) {
							trendedSwOfMrgrt.setSwYes();
						} else {
							trendedSwOfMrgrt.setSwNo();
						}
					} else if (regInfoOfMmrea.get(collLoop).refReviewHiloSw().isSwYes()) {
						if (regInfoOfMmrea.get(collLoop).refReadTypeFlg().isReadTypeCustRead()
								|| regInfoOfMmrea.get(collLoop).refReadTypeFlg().isReadTypeRegular()
								|| regInfoOfMmrea.get(collLoop).refReadTypeFlg().isReadTypeVerified()) {
							if (!hiLimit.greaterThanOrEqualTo(loLimit)) {
								if (regReading.greaterThan(hiLimit) && regReading.lessThan(loLimit)) {
									trendedSwOfMrgrt.setSwYes();
								} else {
									trendedSwOfMrgrt.setSwNo();
								}
							} else if (regReading.lessThanOrEqualTo(hiLimit) && regReading.greaterThanOrEqualTo(loLimit)) {
								trendedSwOfMrgrt.setSwNo();
							} else {
								trendedSwOfMrgrt.setSwYes();
							}
						} else {
							trendedSwOfMrgrt.setSwYes();
						}
					} else {
						trendedSwOfMrgrt.setSwYes();
					}
				}
			}
			logger.info("$$****"+" perform_OA000_STORE_REG_READ....................... *****");
			FieldCICZRMA8 rowActionFlg = getMRGRR().refRowActionFlg();
			rowActionFlg.setRowActionAddOnly();
			FieldCICZXST8 mustExistSw = getMRGRR().refMustExistSw();
			mustExistSw.setMustExistNo();
			logger.info("$$$ In perform_OA000_STORE_REG_READ getMRGRT().refReadTypeFlg().isReadTypeIsValid() ");
			logger.info(getMRGRT().refReadTypeFlg().isReadTypeIsValid());
			logger.info(" In perform_OA000_STORE_REG_READ performing :: perform_XB010_CALL_CIPMRGRR");
			// The register read is added only when the read type set above passes the validity
			// test; otherwise this register is skipped with no message.
			if (getMRGRT().refReadTypeFlg().isReadTypeIsValid())
			perform_XB010_CALL_CIPMRGRR();
			logger.info(" In perform_OA000_STORE_REG_READ after performing :: perform_XB010_CALL_CIPMRGRR");
		}
		logger.info("$$****In END perform_OA000_STORE_REG_READ  *****");
	}

	/**
	 * Adds one characteristic per list entry through ProgramCIPMMRCR in add-only mode, all for the
	 * meter read id from MMRDT. MMRCR and MMRCT are initialized once before the loop, and the
	 * listed fields are overwritten on each pass.
	 */
	protected void perform_OA010_ADD_MR_CHAR() {
		logger.info("$$****In START perform_OA010_ADD_MR_CHAR  *****");
		NumberField collLoop = getWWrk().refCollLoop();
		getMMRCR().initialize();
		getMMRCT().initialize();
		collLoop.initialize();
		RecordCMCMMREAFragment.InputWrk inputWrk = getMMREA().refInputWrk();
		NumberField listInfoCnt = inputWrk.refListInfoCnt();
		for (collLoop.setValue(1L); !collLoop.greaterThan(listInfoCnt); collLoop.increment()) {
			FieldCICZRMA8 rowActionFlg = getMMRCR().refRowActionFlg();
			rowActionFlg.setRowActionAddOnly();
			FieldCICZXST8 mustExistSw = getMMRCR().refMustExistSw();
			mustExistSw.setMustExistNo();

			StringField mrIdOfMmrct = getMMRCT().refMrId();
			StringField mrIdOfMmrdt = getMMRDT().refMrId();
			mrIdOfMmrct.setValue(mrIdOfMmrdt);
			ArrayField<RecordCMCMMREAFragment.InputWrk.ListInfo> listInfo = inputWrk.refListInfo();
			StringField charTypeCd = getMMRCT().refCharTypeCd();
			charTypeCd.setValue(listInfo.get(collLoop).refCharTypeCd());
			NumberField seqNum = getMMRCT().refSeqNum();
			seqNum.setValue(listInfo.get(collLoop).refSeqNum());
			StringField charVal = getMMRCT().refCharVal();
			charVal.setValue(listInfo.get(collLoop).refCharVal());
			StringField adhocCharVal = getMMRCT().refAdhocCharVal();
			adhocCharVal.setValue(listInfo.get(collLoop).refAdhocCharVal());
			NumberField version = getMMRCT().refVersion();
			version.setValue(listInfo.get(collLoop).refVersion());
			StringField charValFk1 = getMMRCT().refCharValFk1();
			charValFk1.setValue(listInfo.get(collLoop).refCharValFk1());
			StringField charValFk2 = getMMRCT().refCharValFk2();
			charValFk2.setValue(listInfo.get(collLoop).refCharValFk2());
			StringField charValFk3 = getMMRCT().refCharValFk3();
			charValFk3.setValue(listInfo.get(collLoop).refCharValFk3());
			StringField charValFk4 = getMMRCT().refCharValFk4();
			charValFk4.setValue(listInfo.get(collLoop).refCharValFk4());
			StringField charValFk5 = getMMRCT().refCharValFk5();
			charValFk5.setValue(listInfo.get(collLoop).refCharValFk5());
			StringField srchCharVal = getMMRCT().refSrchCharVal();
			srchCharVal.setValue(listInfo.get(collLoop).refSrchCharVal());
			ProgramCIPMMRCR.invoke(getStandardParameters(), getMMRCR(), getMMRCT());
		}
		logger.info("$$****In END perform_OA010_ADD_MR_CHAR  *****");
	}

	/**
	 * Fetches the reading from the most recent billable meter read for the register at COLL-LOOP
	 * by opening the S-PREV-RR cursor, fetching once and closing it. End-of-data is accepted and
	 * leaves the reading as cleared at the start; any other fetch failure reports the register id
	 * and the configuration id.
	 */
	protected void perform_XA100_GET_PREV_REG_READ() {
		logger.info("$$*** START perform_XA100_GET_PREV_REG_READ ***");
		getSPrevRr().refSPrevRrInData().initialize();
		getSPrevRr().refSPrevRrOutData().initialize();
		ArrayField<WWrk.RegInfo> regInfoOfWWrk = getWWrk().refRegInfo();
		NumberField collLoop = getWWrk().refCollLoop();
		getSPrevRr().refSPrevRrInData().refRegId().setValue(regInfoOfWWrk.get(collLoop).refRegId());
		StringField sqNameZSQLN = getZSQLN().refSqlInfo().refSqlName();
		StringField sqNameSPrevRr = getSPrevRr().refSqlName();
		sqNameZSQLN.setValue(sqNameSPrevRr);
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();
		sqlAction.setActionOpen();
		perform_ZS000_EXEC_SQL();
		sqlAction.setActionFetch();
		perform_ZS000_EXEC_SQL();
		logger.info("$$*** In perform_XA100_GET_PREV_REG_READ after performing perform_ZS000_EXEC_SQL ***");

		if (!getZSQLN().refSqlInfo().refSqlRtncd().isRtncdOk() && !getZSQLN().refSqlInfo().refSqlRtncd().isRtncdEnd()) {
			getSubSystemMessageNumber().setMreaPrevRrNotRetrieved();
			logAndThrowError(new ProgramMessageParameter(getSPrevRr().refSPrevRrInData().refRegId()),
					new ProgramMessageParameter(getMMREA().refInputWrk().refMtrConfigId()));
		}
		sqlAction.setActionClose();
		perform_ZS000_EXEC_SQL();

		logger.info("$$*** END perform_XA100_GET_PREV_REG_READ ***");
	}

	/**
	 * Prepares ProgramCIPMDBRN for the register at COLL-LOOP: the previous billable reading as
	 * start reading, the reading just placed in MRGRT as end reading, plus the register's integer
	 * digit count, register id and meter read id. NEG-CONS-POSSIBLE-SW is always passed as Y.
	 */
	protected void perform_XA110_CHECK_THRESHOLD() {
		logger.info("$$*** START perform_XA110_CHECK_THRESHOLD ***");
		getMDBRN().initialize();
		RecordCICMDBRNFragment.InputWrk inputWrk = getMDBRN().refInputWrk();
		NumberField rawRegReading=getSPrevRr().refSPrevRrOutData().refRegReading();
		NumberField startReading=inputWrk.refStartReading();
		// rawIsSpaces tests the stored bytes rather than the numeric value, so a reading field
		// holding spaces is replaced by the zero constant instead of being read as a number.
		if(!rawRegReading.rawIsSpaces()){
			startReading.setValue(rawRegReading);
		}else{
			NumberField regReadZero = getWWrk().refRegReadZero();
			startReading.setValue(regReadZero);
		}
		getMDBRN().refInputWrk().refEndReading().setValue(getMRGRT().refRegReading());
		ArrayField<WWrk.RegInfo> regInfo = getWWrk().refRegInfo();
		NumberField collLoop = getWWrk().refCollLoop();
        NumberField nbrOfDgtsLft = inputWrk.refNbrOfDgtsLft();
        nbrOfDgtsLft.setValue(regInfo.get(collLoop).refNbrOfDgtsLft());
		StringField regId = inputWrk.refRegId();
		regId.setValue(regInfo.get(collLoop).refRegId());
		StringField mrIdOfMdbrn = inputWrk.refMrId();
		StringField mrIdOfMrgrt = getMRGRT().refMrId();
		mrIdOfMdbrn.setValue(mrIdOfMrgrt);
		YesNoStringField negConsPossibleSw = inputWrk.refNegConsPossibleSw();
		negConsPossibleSw.setSwYes();
		perform_XC100_CHECK_THRESHOLD();
		logger.info("$$*** END perform_XA110_CHECK_THRESHOLD ***");
	}

	protected void XQ030_GET_REQUIRED_REG() {
		logger.info("$$*** START XQ030_GET_REQUIRED_REG ***");
		getSGetR().refSGetROutData().initialize();
		getZSQLN().refSqlInfo().refSqlAction().setActionSelect();
		StringField sqNameZSQLN = getZSQLN().refSqlInfo().refSqlName();
		StringField sqNameSGetR = getSGetR().refSqlName();
		sqNameZSQLN.setValue(sqNameSGetR);
		perform_ZS000_EXEC_SQL();
		logger.info("$$***  XQ030_GET_REQUIRED_REG after performing perform_ZS000_EXEC_SQL ***");
		if (getZSQLN().refSqlInfo().refSqlRtncd().isRtncdOk() && !getZSQLN().refSqlInfo().refSqlRtncd().isRtncdEnd()) {
			logger.info("$$***  XQ030_GET_REQUIRED_REG Error ***");
			StringField errSection = getZSQLN().refMsgInfo().refErrSection();
			errSection.setValue("XQ030 SELECT");
			perform_ZZ000_SQL_ERROR();
		}
		logger.info("$$*** END XQ030_GET_REQUIRED_REG ***");
	}

	/**
	 * Checks that the input gives as many required registers as the configuration type demands.
	 * ProgramCIPMMTGR in validate mode supplies the type code, S_GETR counts the type's required
	 * non-interval rules, and each input register is looked up through ProgramCIPTMCVR by type,
	 * UOM and TOU with a blank interval type, counting those flagged required. Example: the type
	 * requires 3 but only 2 input registers are flagged required. A difference is raised as a
	 * register count mismatch when EA100 already found one; otherwise status becomes error, the
	 * message is logged and the program exits.
	 */
	protected void perform_GC990_VAL_CONFIG_VAL_FLG() {
		logger.info("$$*****In START perform_GC990_VAL_CONFIG_VAL_FLG ****");
		getMMTGR().initialize();
		getMMTGT().initialize();
		RecordCICZSTATFragment.ProgramStatusStringField statusofzstat = getZSTAT().refProgramStatus();
		// The status is reset to OK first so the error status set below reflects only this check.
		statusofzstat.setStatusOk();
		
		StringField mtrConfigIdMMREA = getMMREA().refInputWrk().refMtrConfigId();
		StringField mtrConfigIdMMTGT = getMMTGT().refMtrConfigId();
		mtrConfigIdMMTGT.setValue(mtrConfigIdMMREA); 
		getMMTGR().refRowActionFlg().setRowActionValidate();
		getMMTGR().refMustExistSw().isMustExistYes();
		perform_XA130_GET_CONFIG_TY_CD(); 
		logger.info("$$*****In  perform_GC990_VAL_CONFIG_VAL_FLG after performing perform_XA130_GET_CONFIG_TY_CD ****");
		SgetR.SGetRInData sGetRRinData = getSGetR().refSGetRInData();
		NumberField wRegCnt  = getWWrk().refWRegCnt();
		NumberField wRegCoundR  = getWWrk().refWRegCntR();
		sGetRRinData.initialize();
		wRegCnt.initialize();
		wRegCoundR.initialize();
		StringField mmMtrConfigTyCd = getMMTGT().refMtrConfigTyCd();
		StringField sGetMtrConfigTyCd  = getSGetR().refSGetRInData().refMtrConfigTyCd();
		sGetMtrConfigTyCd.setValue(mmMtrConfigTyCd);
		perform_XQ030_GET_REQUIRED_REG(); 
		logger.info("$$*****In  perform_GC990_VAL_CONFIG_VAL_FLG after performing perform_XQ030_GET_REQUIRED_REG ****");
		wRegCoundR.setToZero();
		NumberField mmreaRegCount = getMMREA().refInputWrk().refRegInfoCnt();
		// The index advances at the end of the body rather than in the for header.
		for(wRegCnt.setValue(1L); !wRegCnt.greaterThan(mmreaRegCount); ) {
			getTMCVR().initialize();
			getTMCVT().initialize();
			StringField mtrConfigTyCdMMTGT = getMMTGT().refMtrConfigTyCd();
			StringField mtrConfigIdTMCVT = getTMCVT().refMtrConfigTyCd();
			mtrConfigIdTMCVT.setValue(mtrConfigTyCdMMTGT);
			StringField  regUOMMMREA = getMMREA().refInputWrk().refRegInfo().get(wRegCnt).refUomCd();
			StringField regUOMTMCVT = getTMCVT().refUomCd();
			regUOMTMCVT.setValue(regUOMMMREA);
			StringField  regTOUMMREA = getMMREA().refInputWrk().refRegInfo().get(wRegCnt).refTouCd();
			StringField  regTOMTMCVT = getTMCVT().refTouCd();
			regTOMTMCVT.setValue(regTOUMMREA);
			StringField intvRegTy  = getTMCVT().refIntvRegTypeCd();
			intvRegTy.setToSpaces();
			getTMCVR().refMustExistSw().setMustExistNo();
			getTMCVR().refRowActionFlg().setRowActionValidate(); 
			perform_XA140_GET_CONFIG_VAL_FLG(); 
			
			logger.info("$$*****In  perform_GC990_VAL_CONFIG_VAL_FLG after performing perform_XA140_GET_CONFIG_VAL_FLG ****");
			 if(getTMCVT().refConfigValFlg().isIsRequired()) {
				getWWrk().refWRegCntR().increment();
			 }
			wRegCnt.increment();
		} 
		
		if(!getSGetR().refSGetROutData().refCNT().equalTo(getWWrk().refWRegCntR())) {
			logger.info("$$*****In  perform_GC990_VAL_CONFIG_VAL_FLG getSGetR().refSGetROutData().refCNT() != getWWrk().refWRegCntR() ****");
			if(getSubSystemMessageNumber().isMreaRegInfoNotMatche() || 
					getSubSystemMessageNumber().isMreaRegSeqNotMatche() ||
					getSubSystemMessageNumber().isMreaRegNbrNotMatche() ) {
				getSubSystemMessageNumber().setMreaRegNbrNotMatche();
				logAndThrowError(new ProgramMessageParameter(getWWrk().refRegInfoCnt() ),new ProgramMessageParameter(getMMREA().refInputWrk().refRegInfoCnt()));
			}else {
				statusofzstat.setStatusError();
				logger.info("$$*****In  perform_GC990_VAL_CONFIG_VAL_FLG statusofzstat.setStatusError() ****");
				perform_ZM000_LOG_MESSAGE();
				perform_ZZ999_EXIT_PROGRAM();
			}
		} 
        logger.info("$$*****In END perform_GC990_VAL_CONFIG_VAL_FLG ****");
	}
	
	/**
	 * Fills _mmtgt for the configuration id the caller set; perform_GC990_VAL_CONFIG_VAL_FLG then
	 * reads MTR-CONFIG-TY-CD from it.
	 */
	protected void perform_XA130_GET_CONFIG_TY_CD() { 
        logger.info("$$*****In  START perform_XA130_GET_CONFIG_TY_CD ****");
		ProgramCIPMMTGR.invoke(getStandardParameters(), _mmtgr, _mmtgt);
        logger.info("$$*****In  END perform_XA130_GET_CONFIG_TY_CD ****");
	}
	/**
	 * Looks up the configuration value rule for the type, UOM and TOU placed in _tmcvt; its
	 * CONFIG-VAL-FLG is then tested for required.
	 */
	protected void perform_XA140_GET_CONFIG_VAL_FLG() {
        logger.info("$$*****In  START perform_XA140_GET_CONFIG_VAL_FLG ****");
		ProgramCIPTMCVR.invoke(getStandardParameters(), _tmcvr, _tmcvt);
        logger.info("$$*****In  END perform_XA140_GET_CONFIG_VAL_FLG ****");
	}
	
	/**
	 * Runs the S_GETR count for the type code the caller set. OK and end-of-data are both
	 * accepted; on end-of-data CNT keeps the value cleared above.
	 */
	protected void perform_XQ030_GET_REQUIRED_REG() {  
        logger.info("$$*****In  START perform_XQ030_GET_REQUIRED_REG ****");

		SgetR.SGetROutData getROutData = getSGetR().refSGetROutData();
		getROutData.initialize();
		RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
		sqlAction.setActionSelect();
		StringField sqlNameOfZsqln = sqlInfo.refSqlName();
		StringField sqlNameOfSGetR = getSGetR().refSqlName();
		sqlNameOfZsqln.setValue(sqlNameOfSGetR);
		perform_ZS000_EXEC_SQL();
		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
		StringField errSection = getZSQLN().refMsgInfo().refErrSection();
		if (!sqlRtncd.isRtncdOk() && !sqlRtncd.isRtncdEnd()) {
			errSection.setValue("XQ030 SELECT");
			perform_ZZ000_SQL_ERROR();
		}
        logger.info("$$*****In  END perform_XQ030_GET_REQUIRED_REG ****");
	}

	protected void perform_XA200_GET_PREV_RR_DETAILS() {
		RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
		StringField errSection = getZSQLN().refMsgInfo().refErrSection();
		StringField sqlNameOfSPrevRr = getSPrevRr().refSqlName();
		StringField sqlNameOfZsqln = sqlInfo.refSqlName();
		WFlags.SPrevrrStatusFlgStringField sPrevrrStatusFlg = getWFlags().refSPrevrrStatusFlg();
		if (sPrevrrStatusFlg.isSPrevrrInit()){
			ArrayField<WWrk.RegInfo> regInfo = getWWrk().refRegInfo();
			NumberField collLoop = getWWrk().refCollLoop();
			StringField regId = getSPrevRr().refSPrevRrInData().refRegId();
			regId.setValue(regInfo.get(collLoop).refRegId());
			sqlAction.setActionOpen();
			sqlNameOfZsqln.setValue(sqlNameOfSPrevRr);
			perform_ZS000_EXEC_SQL();
			if (sqlRtncd.isRtncdOk()) {
				sPrevrrStatusFlg.setSPrevrrMore();
			} else {
				errSection.setValue("XA200 OPEN");
				perform_ZZ000_SQL_ERROR();
			}
		}

		if (sPrevrrStatusFlg.isSPrevrrMore())
		{
			SPrevRr.SPrevRrOutData sPrevRrOutData = getSPrevRr().refSPrevRrOutData();
			sPrevRrOutData.initialize();
			sqlAction.setActionFetch();
			sqlNameOfZsqln.setValue(sqlNameOfSPrevRr);
			perform_ZS000_EXEC_SQL();
			if (sqlRtncd.isRtncdOk() || sqlRtncd.isRtncdEnd() || sqlRtncd.isRtncdMore()) {
				sPrevrrStatusFlg.setSPrevrrNoMore();
			} else {
				errSection.setValue("XA200 FETCH");
				perform_ZZ000_SQL_ERROR();
			}
		}

		if (sPrevrrStatusFlg.isSPrevrrNoMore()){
			sqlAction.setActionClose();
			sqlNameOfZsqln.setValue(sqlNameOfSPrevRr);
			perform_ZS000_EXEC_SQL();
			if (!sqlRtncd.isRtncdOk()) {
				errSection.setValue("XA200 CLOSE");
				perform_ZZ000_SQL_ERROR();
			}
		}
	}

	/**
	 * No ApplicationError is caught here, unlike perform_XB010_CALL_CIPMRGRR, so one raised while
	 * adding the meter read propagates out of this method.
	 */
	protected void perform_XB000_CALL_CIPMMRDR() {
		logger.info("$$****IN  START perform_XB000_CALL_CIPMMRDR *****");
		ProgramCIPMMRDR.invoke(getStandardParameters(), getMMRDR(), getMMRDT());
		logger.info("$$****IN  END perform_XB000_CALL_CIPMMRDR *****");
		
	}

	/**
	 * An ApplicationError from adding the register read is passed to processError, the message
	 * severity is raised to severe and the program exit routine runs.
	 */
	protected void perform_XB010_CALL_CIPMRGRR() {
		logger.info("$$****IN  START perform_XB010_CALL_CIPMRGRR *****");
		try {
			ProgramCIPMRGRR.invoke(getStandardParameters(), getMRGRR(), getMRGRT());
		} catch (ApplicationError exc) {
			processError(exc);
			RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = getZMSGN().refMessageSeverity();
			messageSeverity.setSeveritySevere();
			perform_ZZ999_EXIT_PROGRAM();
		}
		logger.info("$$****IN  END perform_XB010_CALL_CIPMRGRR *****");
	}

	/**
	 * Passes the register id from MRGRT and the read date-time to ProgramCIPMFNCN;
	 * perform_OA000_STORE_REG_READ reads NEG-CONS-ALLOWED-SW from its output area afterwards.
	 */
	protected void perform_XC100_CHECK_FOR_NEG_CONS_OPTN() {
		getMFNCN().initialize();
		RecordCICMFNCNFragment.InputWrk inputWrk = getMFNCN().refInputWrk();

		StringField regIdOfMfncn = inputWrk.refRegId();
		StringField regIdOfMrgrt = getMRGRT().refRegId();
		regIdOfMfncn.setValue(regIdOfMrgrt);

		StringField readDttmOfMfncn = inputWrk.refReadDttm();
		StringField readDttmOfMmrea = getMMREA().refInputWrk().refReadDttm();
		readDttmOfMfncn.setValue(readDttmOfMmrea);
		ProgramCIPMFNCN.invoke(getStandardParameters(), getMFNCN());
	}

	/**
	 * Calls ProgramCIPMHLWN for the register and read type the caller placed in its input area,
	 * adding the estimate type (estimate plus limits when storing estimates, limits only
	 * otherwise), service point, read date-time and service agreement. Afterwards, only for a
	 * non-installation read under review with at least one non-zero limit, a REG-READ outside the
	 * limits sets USE-ON-BILL-SW to N in the caller's input.
	 */
	protected void perform_PA000_GET_REG_ESTIMATE() {
		logger.info("$$*****In START perform_PA000_GET_REG_ESTIMATE ****");
		RecordCICMHLWNFragment.InputWrk inputWrkOfMhlwn = getMHLWN().refInputWrk();
		RecordCMCMMREAFragment.InputWrk inputWrkOfMmrea = getMMREA().refInputWrk();
		FieldCICMEST8 estType = inputWrkOfMhlwn.refEstType();
		YesNoStringField storeEstimatedSw = inputWrkOfMmrea.refStoreEstimatedSw();
		if (storeEstimatedSw.isSwYes()) {
			estType.setEstAndHiLow();
		} else {
			estType.setHiLowOnly();
		}

		StringField spIdOfMhlwn = inputWrkOfMhlwn.refSpId();
		StringField spIdOfMmrea = inputWrkOfMmrea.refSpId();
		spIdOfMhlwn.setValue(spIdOfMmrea);

		StringField readDttmOfMhlwn = inputWrkOfMhlwn.refReadDttm();
		StringField readDttmOfMmrea = inputWrkOfMmrea.refReadDttm();
		readDttmOfMhlwn.setValue(readDttmOfMmrea);
		logger.info("$$*****In  perform_PA000_GET_REG_ESTIMATE inputWrkOfMmrea ****" + inputWrkOfMmrea + " getWWrk " + getWWrk());
		StringField saIdOfMhlwn = inputWrkOfMhlwn.refSaId();
		StringField saIdOfMmrea = inputWrkOfMmrea.refSaId();
		saIdOfMhlwn.setValue(saIdOfMmrea);
		logger.info(" INVOKE : ProgramCIPMHLWN START");
		ProgramCIPMHLWN.invoke(getStandardParameters(), getMHLWN());
		logger.info(" INVOKE : ProgramCIPMHLWN END");

		YesNoStringField installationSw = inputWrkOfMmrea.refInstallationSw();
		YesNoStringField regReviewHiloSw = getWWrk().refRegReviewHiloSw();
		if (!installationSw.isSwNo() || !regReviewHiloSw.isSwYes()) {
		} else {
			RecordCICMHLWNFragment.OutputWrk outputWrk = getMHLWN().refOutputWrk();
			NumberField hiLimit = outputWrk.refHiLimit();
			NumberField loLimit = outputWrk.refLoLimit();

			if (!loLimit.isZero() || !hiLimit.isZero()) {
				NumberField regRead = getWWrk().refRegRead();
				YesNoStringField useOnBillSw = inputWrkOfMmrea.refUseOnBillSw();
				// Example: low 300, high 500 turns the switch to N for 250 or 550; with low above
				// high, such as low 900, high 100, only a reading between them such as 500 turns
				// it to N.
				if (!loLimit.lessThanOrEqualTo(hiLimit)) {
					if (regRead.lessThan(loLimit) && regRead.greaterThan(hiLimit)) {
						useOnBillSw.setSwNo();
					}
				} else if (regRead.lessThan(loLimit) || regRead.greaterThan(hiLimit)) {
					useOnBillSw.setSwNo();
				}
			}
		}
		logger.info("$$*****In END perform_PA000_GET_REG_ESTIMATE ****");
	}

	/**
	 * Copies the meter read id held in MMRDT into the caller's output area.
	 */
	protected void perform_QA000_FINAL_PROC() {
		StringField mrIdOfMmrdt = getMMRDT().refMrId();
		StringField mrIdOfMmrea = getMMREA().refOutputWrk().refMrId();
		mrIdOfMmrea.setValue(mrIdOfMmrdt);
	}

	/**
	 * An ApplicationError from the threshold program is handled as in perform_XB010_CALL_CIPMRGRR:
	 * processed, severity set to severe, program exit.
	 */
	protected void perform_XC100_CHECK_THRESHOLD() {
		try {
			ProgramCIPMDBRN.invoke(getStandardParameters(), getMDBRN());
		} catch (ApplicationError exc) {
			processError(exc);
			RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = getZMSGN().refMessageSeverity();
			messageSeverity.setSeveritySevere();
			perform_ZZ999_EXIT_PROGRAM();
		}
	}

	/**
	 * Runs the statement named in ZSQLN with the action set there. The return code is set to OK
	 * before dispatch so the previous statement's code cannot carry over; the setup method chosen
	 * by name builds and executes the SQL, an unknown name sets the invalid-statement message, and
	 * after the standard SQL subprograms run, an invalid statement or action is raised with the
	 * name and action. Only the S_REG cursor is registered in the cursor list on a successful open
	 * and unregistered on close.
	 */
	public void perform_ZS000_EXEC_SQL() {
		SubprogramCICZDBGS.invoke(this);

		RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
		sqlRtncd.setRtncdOk();

		StringField sqlNameOfIMrem = getIMrem().refSqlName();
		StringField sqlNameOfSEffcfg = getSEffcfg().refSqlName();
		StringField sqlNameOfSPrevRr = getSPrevRr().refSqlName();
		StringField sqlNameOfSReg = getSReg().refSqlName();
		StringField sqlNameOfSRem = getSRem().refSqlName();
		StringField sqlNameOfSUom = getSUom().refSqlName();
		StringField sqlNameOfZsqln = sqlInfo.refSqlName();
		StringField sqlNameOfSGetR = getSGetR().refSqlName();
		StringField sqlNameOfSRdf = getSRdf().refSqlName();
		
		
		if (sqlNameOfZsqln.equalTo(sqlNameOfIMrem)) {
			perform_ZS410_SETUP_SQL_I_MREM();
		} else if (sqlNameOfZsqln.equalTo(sqlNameOfSEffcfg)) {
			perform_ZS430_SETUP_SQL_S_EFFCFG();
		} else if (sqlNameOfZsqln.equalTo(sqlNameOfSReg)) {
			perform_ZS440_SETUP_SQL_S_REG();
		} else if (sqlNameOfZsqln.equalTo(sqlNameOfSRem)) {
			perform_ZS450_SETUP_SQL_S_REM();
		} else if (sqlNameOfZsqln.equalTo(sqlNameOfSUom)) {
			perform_ZS460_SETUP_SQL_S_UOM();
		} else if (sqlNameOfZsqln.equalTo(sqlNameOfSPrevRr)) {
			perform_ZS480_SETUP_SQL_S_PREV_RR();
		} else if (sqlNameOfZsqln.equalTo(sqlNameOfSGetR)) {
			perform_ZS550_SETUP_SQL_S_GETR();
		} else if (sqlNameOfZsqln.equalTo(sqlNameOfSRdf)) {
			perform_ZS560_SETUP_SQL_S_RDF();
		} else {
			getSubSystemMessageNumber().setCommSqlStmtInv();
		}

		SubprogramCICZDBSE.invoke(this);
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
		if (getSubSystemMessageNumber().isCommSqlStmtInv() || getSubSystemMessageNumber().isCommSqlActionInv()) {
			logAndThrowError(new ProgramMessageParameter(sqlNameOfZsqln), new ProgramMessageParameter(sqlAction));
		}

		SubprogramCICZSRCI.invoke(this);

		if (sqlRtncd.isRtncdOk()) {
			NumberField sqlCursorReg = getLCSR().refSqlCursors().refFiller().refSqlCursorReg();
			NumberField sqlCursorsIdx = getIndexes().refSqlCursorsIdx();
			// The slot returned by registration is stored in SQL-CURSOR-REG and restored before
			// unregistering, so the close frees the slot this cursor got on open.
			if (sqlAction.isActionOpen() && sqlNameOfZsqln.equalTo(sqlNameOfSReg)) {
				perform_ZS100_REGISTER_CURSOR();
				sqlCursorReg.setValue(sqlCursorsIdx);
			}

			if (sqlAction.isActionClose() && sqlNameOfZsqln.equalTo(sqlNameOfSReg)) {
				sqlCursorsIdx.setValue(sqlCursorReg);
				perform_ZS200_UNREGISTER_CURSOR();
			}
		}
	}

	protected void perform_ZS100_REGISTER_CURSOR() {
		SubprogramCICZCRGA.perform_ZS100_REGISTER_CURSOR(this);
	}

	protected void perform_ZS200_UNREGISTER_CURSOR() {
		SubprogramCICZCRGD.perform_ZS200_UNREGISTER_CURSOR(this);
	}

	/**
	 * Inserts one remark row from the four bound host values; the caller reads the return code
	 * after perform_ZS000_EXEC_SQL.
	 */
	protected void perform_ZS410_SETUP_SQL_I_MREM() {
		IMrem.IMremInData iMremInData = getIMrem().refIMremInData();

		FieldCICMMRS8 mrRemStatusFlg = iMremInData.refMrRemStatusFlg();
		StringField mrId = iMremInData.refMrId();
		StringField readerRemCd = iMremInData.refReaderRemCd();
		YesNoStringField eligForProcSw = iMremInData.refEligForProcSw();
		SQLUpdate updateSQL = createUpdate(getIMrem().refSqlName(),
				"               INSERT INTO" + 
				"                   CI_MR_REM (" + 
				"                MR_ID," + 
				"                READER_REM_CD," + 
				"                ELIG_FOR_PROC_SW," + 
				"                MR_REM_STATUS_FLG)" + 
				"               VALUES" + 
				"                (:I-MREM-IN-DATA.MR-ID," + 
				"               :I-MREM-IN-DATA.READER-REM-CD," + 
				"               :I-MREM-IN-DATA.ELIG-FOR-PROC-SW," + 
				"               :I-MREM-IN-DATA.MR-REM-STATUS-FLG)");
		updateSQL.bind("I-MREM-IN-DATA.MR-ID", mrId);
		updateSQL.bind("I-MREM-IN-DATA.READER-REM-CD", readerRemCd);
		updateSQL.bind("I-MREM-IN-DATA.ELIG-FOR-PROC-SW", eligForProcSw);
		updateSQL.bind("I-MREM-IN-DATA.MR-REM-STATUS-FLG", mrRemStatusFlg);
		updateSQL.execute();
	}

	/**
	 * Counts rows for the configuration id whose read date-time equals the latest configuration
	 * read date-time of the same meter strictly before the read time, so a non-zero count means
	 * this configuration was in effect then. Example: configurations recorded at T1 and T2 with
	 * the read between them match only T1. Before binding, SubprogramCICZCLSN receives the read
	 * time in CLSD and its VC-LEN becomes the varchar bind length; a blank read time is bound as
	 * null.
	 */
	protected void perform_ZS430_SETUP_SQL_S_EFFCFG() {
		logger.info("$$*** IN START perform_ZS430_SETUP_SQL_S_EFFCFG ****");
		SEffcfg.SEffcfgInData sEffcfgInData = getSEffcfg().refSEffcfgInData();

		VarCharBindableGroup effReadVc = sEffcfgInData.refEffReadVc();
		StringField effRead = effReadVc.refValue();

		// CLSD is the parameter area of SubprogramCICZCLSN: VC-DATA goes in and VC-LEN is read
		// back after the call.
		StringField vcData = getCLSD().refZclsd().refVcData();
		vcData.setValue(effRead);
		RecordCICZCLSDFragment.Zclsd.OptionLenNumberField optionLen = getCLSD().refZclsd().refOptionLen();
		optionLen.setOptionDescr();

		SubprogramCICZCLSN.invoke(this);

		NumberField effReadLen = effReadVc.refLength();
		NumberField vcLen = getCLSD().refZclsd().refVcLen();
		effReadLen.setValue(vcLen);

		NullIndicator sEffcfgEffRead = getIndVars().refSEffcfgEffRead();

		if (effRead.isSpaces()) {
			sEffcfgEffRead.setIndNull();
		} else {
			sEffcfgEffRead.setIndOk();
		}
		NumberField effcfgCount = getSEffcfg().refSEffcfgOutData().refEffcfgCount();
		StringField mtrConfigId = sEffcfgInData.refMtrConfigId();
		SingleSelect select = createSingleSelect(getSEffcfg().refSqlName(),
				"               SELECT" + 
				"                   COUNT(*)" + 
				"               FROM" + 
				"                   CI_MTR_CNFG_VW CFG1" + 
				"               WHERE" + 
				"                   CFG1.MTR_CONFIG_ID =" + 
				"                       :S-EFFCFG-IN-DATA.MTR-CONFIG-ID" + 
				"               AND" + 
				"                   CFG1.READ_DTTM = ( SELECT" + 
				"                       MAX(CFG2.READ_DTTM)" + 
				"               FROM" + 
				"                   CI_MTR_CNFG_VW CFG2" + 
				"               WHERE" + 
				"                   CFG2.MTR_ID = CFG1.MTR_ID" + 
				"               AND" + 
				"                   CFG2.READ_DTTM < :S-EFFCFG-IN-DATA.EFF-READ-VC)");
		select.bind("S-EFFCFG-IN-DATA.MTR-CONFIG-ID", mtrConfigId);
		select.bind("S-EFFCFG-IN-DATA.EFF-READ-VC", effReadVc, getIndVars().refSEffcfgEffRead());
		select.executeSelect();
		select.getColumn(1, effcfgCount, getIndVars().refSEffcfgEffcfgCount());
		logger.info("$$*** IN END perform_ZS430_SETUP_SQL_S_EFFCFG ****");
	}

	/**
	 * Handles the S_REG cursor by action. OPEN selects the registers of the meter and effective
	 * date-time of the given configuration, excluding interval registers (blank INTV_REG_TYPE_CD),
	 * ordered by READ_SEQ; FETCH reads the next row into S-REG-OUT-DATA; CLOSE closes and drops
	 * the cursor; any other action sets the invalid-statement message.
	 */
	protected void perform_ZS440_SETUP_SQL_S_REG() {
		logger.info("$$*** IN START perform_ZS440_SETUP_SQL_S_REG ****");
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();
		if (sqlAction.isActionOpen()) {
			StringField mtrConfigId = getSReg().refSRegInData().refMtrConfigId();
			mmreasregcsr = createCursor(getSReg().refSqlName(),
					"                       SELECT" + 
					"                        REG.REG_ID," + 
					"                        REG.MTR_ID," + 
					"                        REG.EFF_DTTM," + 
					"                        REG.READ_SEQ," + 
					"                        REG.UOM_CD," + 
					"                        REG.TOU_CD," + 
					"                        REG.REG_CONST," + 
					"                        REG.CONSUM_SUB_FLG," + 
					"                        REG.HOW_TO_USE_FLG," + 
					"                        REG.NBR_OF_DGTS_LFT," + 
					"                        REG.NBR_OF_DGTS_RGT," + 
					"                        REG.FULL_SCALE," + 
					"                        REG.READ_OUT_TYPE_CD," + 
					"                        REG.PROTOCOL_CD," + 
					"                        REG.TOLERANCE" + 
					"                       FROM" + 
					"                           CI_REG REG," + 
					"                           CI_MTR_CONFIG CFG" + 
					"                       WHERE" + 
					"                        CFG.MTR_CONFIG_ID = :S-REG-IN-DATA.MTR-CONFIG-ID" + 
					"                       AND" + 
					"                        CFG.MTR_ID = REG.MTR_ID" + 
					"                       AND" + 
					"                        CFG.EFF_DTTM = REG.EFF_DTTM" + 
					"                       AND" + 
					"                        REG.INTV_REG_TYPE_CD = ' '" + 
					"                       ORDER BY" + 
					"                        REG.READ_SEQ");
			mmreasregcsr.bind("S-REG-IN-DATA.MTR-CONFIG-ID", mtrConfigId);
			mmreasregcsr.open();
			logger.info("$$*** IN OPEN perform_ZS440_SETUP_SQL_S_REG" + " " + " S-REG-IN-DATA.MTR-CONFIG-ID ****" + mtrConfigId);
		} else if (sqlAction.isActionFetch()) {
			SReg.SRegOutData sRegOutData = getSReg().refSRegOutData();
			FieldCICMCSF8 consumSubFlg = sRegOutData.refConsumSubFlg();
			FieldCICMHTU8 howToUseFlg = sRegOutData.refHowToUseFlg();
			NumberField fullScale = sRegOutData.refFullScale();
			NumberField nbrOfDgtsLft = sRegOutData.refNbrOfDgtsLft();
			NumberField nbrOfDgtsRgt = sRegOutData.refNbrOfDgtsRgt();
			NumberField readSeq = sRegOutData.refReadSeq();
			NumberField regConst = sRegOutData.refRegConst();
			NumberField tolerance = sRegOutData.refTolerance();
			StringField effDttm = sRegOutData.refEffDttm();
			StringField mtrId = sRegOutData.refMtrId();
			StringField protocolCd = sRegOutData.refProtocolCd();
			StringField readOutTypeCd = sRegOutData.refReadOutTypeCd();
			StringField regId = sRegOutData.refRegId();
			StringField touCd = sRegOutData.refTouCd();
			StringField uomCd = sRegOutData.refUomCd();
			// Column numbers follow the select list, so adding or reordering a selected column
			// means shifting these getColumn calls too.
			mmreasregcsr.fetchRow();
			mmreasregcsr.getColumn(1, regId);
			mmreasregcsr.getColumn(2, mtrId);
			mmreasregcsr.getColumn(3, effDttm);
			mmreasregcsr.getColumn(4, readSeq);
			mmreasregcsr.getColumn(5, uomCd);
			mmreasregcsr.getColumn(6, touCd);
			mmreasregcsr.getColumn(7, regConst);
			mmreasregcsr.getColumn(8, consumSubFlg);
			mmreasregcsr.getColumn(9, howToUseFlg);
			mmreasregcsr.getColumn(10, nbrOfDgtsLft);
			mmreasregcsr.getColumn(11, nbrOfDgtsRgt);
			mmreasregcsr.getColumn(12, fullScale);
			mmreasregcsr.getColumn(13, readOutTypeCd);
			mmreasregcsr.getColumn(14, protocolCd);
			mmreasregcsr.getColumn(15, tolerance);

			logger.info("$$*** IN FETCH perform_ZS440_SETUP_SQL_S_REG" + " " + " sRegOutData ****" + sRegOutData);
		} else if (sqlAction.isActionClose()) {
			// A CLOSE with no cursor present is tolerated, and the field is cleared so the next
			// OPEN builds a new cursor.
			if (mmreasregcsr != null)
				mmreasregcsr.close();
			mmreasregcsr = null;
			logger.info("$$*** IN CLOSE perform_ZS440_SETUP_SQL_S_REG" + " " + " sRegOutData ****");
		} else {
			logger.info("$$*** IN ERROR perform_ZS440_SETUP_SQL_S_REG   ****");
			getSubSystemMessageNumber().setCommSqlStmtInv();
		}

		logger.info("$$*** IN END perform_ZS440_SETUP_SQL_S_REG   ****");
	}

	/**
	 * Counts CI_READER_REM rows for the code; COUNT(*) without grouping returns one row even when
	 * nothing matches, so an unknown code shows up as zero rather than as end-of-data.
	 */
	protected void perform_ZS450_SETUP_SQL_S_REM() {
		logger.info("$$*** IN START perform_ZS450_SETUP_SQL_S_REM   ****");
		NumberField remarkCount = getSRem().refSRemOutData().refRemarkCount();
		StringField readerRemCd = getSRem().refSRemInData().refReaderRemCd();
		SingleSelect select = createSingleSelect(getSRem().refSqlName(),
				"               SELECT" + 
				"                   COUNT(*)" + 
				"               FROM" + 
				"                   CI_READER_REM" + 
				"               WHERE" + 
				"                   READER_REM_CD = :S-REM-IN-DATA.READER-REM-CD");
		select.bind("S-REM-IN-DATA.READER-REM-CD", readerRemCd);
		select.executeSelect();
		select.getColumn(1, remarkCount, getIndVars().refSRemRemarkCount());
		logger.info("$$*** IN END perform_ZS450_SETUP_SQL_S_REM Input " + readerRemCd + " OUTPUT: remarkCount " + " ****" + remarkCount);
	}

	/**
	 * Reads MSR_PEAK_QTY_SW for one UOM; perform_EA220_GET_UOM_DETAILS treats an end-of-data
	 * return as no UOM row.
	 */
	protected void perform_ZS460_SETUP_SQL_S_UOM() {
		logger.info("$$**** In START perform_ZS460_SETUP_SQL_S_UOM ****");
		StringField uomCd = getSUom().refSUomInData().refUomCd();
		YesNoStringField msrPeakQtySw = getSUom().refSUomOutData().refMsrPeakQtySw();
		SingleSelect select = createSingleSelect(getSUom().refSqlName(),
				"               SELECT" + 
				"                   MSR_PEAK_QTY_SW" + 
				"               FROM" + 
				"                   CI_UOM" + 
				"               WHERE" + 
				"                   UOM_CD=:S-UOM-IN-DATA.UOM-CD");
		select.bind("S-UOM-IN-DATA.UOM-CD", uomCd);
		select.executeSelect();
		select.getColumn(1, msrPeakQtySw);
		logger.info("$$**** In END perform_ZS460_SETUP_SQL_S_UOM uomCd : " + uomCd + " msrPeakQtySw ****" + msrPeakQtySw);
	}

	/**
	 * OPEN selects the register's reading on the billable meter read with the latest read
	 * date-time among the register's billable reads; FETCH reads one row; CLOSE closes and drops
	 * the cursor. If several reads share that latest date-time, perform_XA100_GET_PREV_REG_READ
	 * uses only the first row fetched.
	 */
	protected void perform_ZS480_SETUP_SQL_S_PREV_RR() {
		logger.info("$$**** In START perform_ZS480_SETUP_SQL_S_PREV_RR ****");
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();
		if (sqlAction.isActionOpen()) {
			StringField regId = getSPrevRr().refSPrevRrInData().refRegId();
			sprevrrmreacsr = createCursor(getSPrevRr().refSqlName(),
					"               SELECT" + 
					"                   RR.REG_READING" + 
					"               FROM CI_REG_READ RR," + 
					"                    CI_MR MR" + 
					"               WHERE" + 
					"                    RR.REG_ID = :S-PREV-RR-IN-DATA.REG-ID" + 
					"  AND" + 
					"                    MR.MR_ID = RR.MR_ID AND" + 
					"                    MR.USE_ON_BILL_SW = 'Y' AND" + 
					"                    MR.READ_DTTM =" + 
					"                        (SELECT MAX(MR2.READ_DTTM)" + 
					"                         FROM CI_REG_READ RR2," + 
					"                              CI_MR MR2" + 
					"                         WHERE" + 
					"                             RR2.REG_ID = :S-PREV-RR-IN-DATA.REG-ID AND" + 
					"                             MR2.MR_ID = RR2.MR_ID AND" + 
					"                             MR2.USE_ON_BILL_SW = 'Y')");
			sprevrrmreacsr.bind("S-PREV-RR-IN-DATA.REG-ID", regId);
			sprevrrmreacsr.open();
			logger.info("$$**** In perform_ZS480_SETUP_SQL_S_PREV_RR sprevrrmreacsr OPEN regId ****" + regId);
		} else if (sqlAction.isActionFetch()) {
			NumberField regReading = getSPrevRr().refSPrevRrOutData().refRegReading();
			sprevrrmreacsr.fetchRow();
			sprevrrmreacsr.getColumn(1, regReading);
			logger.info("$$**** In perform_ZS480_SETUP_SQL_S_PREV_RR sprevrrmreacsr FETCH regReading ****" + regReading);
		} else if (sqlAction.isActionClose()) {
			if (sprevrrmreacsr != null)
				sprevrrmreacsr.close();
			sprevrrmreacsr = null;
			logger.info("$$**** In perform_ZS480_SETUP_SQL_S_PREV_RR sprevrrmreacsr CLOSE ****");
		} else {
			getSubSystemMessageNumber().setCommSqlStmtInv();
		}
		logger.info("$$**** In END perform_ZS480_SETUP_SQL_S_PREV_RR ****");
	}

	/**
	 * Counts configuration type rules flagged 'R' with a blank interval register type;
	 * S-REM-REMARK-COUNT serves as the null indicator for this count.
	 */
	protected void perform_ZS550_SETUP_SQL_S_GETR() {
		logger.info("$$**** In START perform_ZS550_SETUP_SQL_S_GETR ****");
		NumberField count = getSGetR().refSGetROutData().refCNT();
		StringField mtrConfigTyCd = getSGetR().refSGetRInData().refMtrConfigTyCd();
		SingleSelect select = createSingleSelect(getSRem().refSqlName(),
				"               SELECT" + 
				"                   COUNT(*)" + 
				"               FROM" + 
				"                   CI_MTR_CFGTY_RL" + 
				"               WHERE" + 
				"                   MTR_CONFIG_TY_CD = :S-GETR-IN-DATA.MTR-CONFIG-TY-CD" + 
				"                   AND CONFIG_VAL_FLG = 'R'" + 
				"                   AND INTV_REG_TYPE_CD = ' '");
		select.bind("S-GETR-IN-DATA.MTR-CONFIG-TY-CD", mtrConfigTyCd);
		select.executeSelect();
		select.getColumn(1, count, getIndVars().refSRemRemarkCount());
		logger.info("$$**** In END perform_ZS550_SETUP_SQL_S_GETR REF_CNT ****" + count + " S-GETR-IN-DATA.MTR-CONFIG-TY-CD " + mtrConfigTyCd );
	}

	/**
	 * These wrappers hand this program object to the standard subprograms for closing cursors,
	 * logging and overriding messages, SQL error reporting and program exit.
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
	
	
	
	
	// === Extention Logic === //
	
	
	protected void perform_FA200_RDF_DETAIL() {
		// Finds the most recent other billable meter read of the same configuration, for the RDF
		// remark check in perform_OA000_STORE_REG_READ. The output is cleared first so a blank id
		// means none was found; end-of-data is accepted and other failures go to the SQL error
		// routine.
		logger.info("$$***  START perform_FA200_RDF_DETAIL  ***");
		
		getSRdf().refSRDFInData().refMrId().setValue(getMMRDT().refMrId());
		getSRdf().refSRDFInData().refMtrConfigId().setValue(getMMRDT().refMtrConfigId());
		getSRdf().refSRDFOutData().initialize();
		RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
		sqlAction.setActionSelect();
		StringField sqlNameOfSRdf = getSRdf().refSqlName();
		StringField sqlNameOfZsqln = sqlInfo.refSqlName();
		sqlNameOfZsqln.setValue(sqlNameOfSRdf);
		perform_ZS000_EXEC_SQL();
		logger.info("$$***  perform_FA200_RDF_DETAIL after performing perform_ZS000_EXEC_SQL ***");
		if (!getZSQLN().refSqlInfo().refSqlRtncd().isRtncdOk() && !getZSQLN().refSqlInfo().refSqlRtncd().isRtncdEnd()) {
			logger.info("$$***  perform_FA200_RDF_DETAIL Error ***");
			StringField errSection = getZSQLN().refMsgInfo().refErrSection();
			errSection.setValue("XQ030 SELECT");
			perform_ZZ000_SQL_ERROR();
		}
		logger.info("$$***  END perform_FA200_RDF_DETAIL  ***");
	}
	
	/**
	 * Selects MR_ID from CI_MR for the configuration, leaving out the new meter read and keeping
	 * billable reads only, newest read date-time first; column 1 of the returned row is stored as
	 * the previous meter read id.
	 */
	protected void perform_ZS560_SETUP_SQL_S_RDF() {

		StringField mtrConfigId = getSRdf().refSRDFInData().refMtrConfigId();
		StringField newMRId = getSRdf().refSRDFInData().refMrId();
		StringField prevMRId = getSRdf().refSRDFOutData().refMrId();
		logger.info(" START  getRDFMRId ... mtrConfigId " + mtrConfigId);
		SingleSelect select = createSingleSelect(getSRdf().refSqlName(),
				"               SELECT" + 
				"                   MR_ID" + 
				"               FROM" + 
				"                   CI_MR" + 
				"               WHERE" + 
				"                   MTR_CONFIG_ID=:S-RDF-IN-DATA.MTR-CONFIG-ID  " + 
				"\t\t\t\t  AND MR_ID!=:S-RDF-IN-DATA.MR-ID  " + 
				"\t\t\t\t  AND USE_ON_BILL_SW='Y'    " + 
				"\t\t\t\t  ORDER BY READ_DTTM DESC ");
		select.bind("S-RDF-IN-DATA.MTR-CONFIG-ID", mtrConfigId);
		select.bind("S-RDF-IN-DATA.MR-ID", newMRId);
		select.executeSelect();
		select.getColumn(1, prevMRId);
		logger.info(" END  getRDFMRId... prevMRId " + prevMRId + " mtrConfigId " + mtrConfigId);
	}
}

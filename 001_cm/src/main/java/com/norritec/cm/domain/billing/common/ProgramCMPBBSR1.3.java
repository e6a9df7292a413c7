package com.norritec.cm.domain.billing.common;

import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.WLitCommon;
import com.norritec.base.api.program.annotations.ExtendedSQLStringFieldType;
import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.ccb.domain.meterread.data.FieldCICMRTF8;

/**
 * Record layouts for the program's SQL calls, cursor status flags, literals and working storage.
 * Fields are laid out by their seq values and fixed lengths. Reordering seq or changing a length
 * moves every later field in the record.
 */
public abstract class ProgramCMPBBSR1 extends AbstractLoggingProgram implements SqlProgramCrsCls {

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

			public interface WLit extends WLitCommon, Record {
			/**
			 * This filler carries a 50-character revision string. The escaped quotes are part of
			 * the default value.
			 */
			@StringFieldRef (primaryName = "FILLER", isFiller = true, length = 50, 
					seq = 1, defaultValue="\"@(#) $Revision: #4 $\"")
			StringField refFiller(); 

			/**
			 * "CMPBBSR1" fills the 8-character field exactly.
			 */
			@Override
			@StringFieldRef (primaryName = "PROGRAM-NAME", length = 8, seq = 2, defaultValue="CMPBBSR1")
			StringField refProgramName(); 

			/**
			 * This switch is a boolean with no SQL mapping and defaults to "N".
			 */
			@StringFieldRef (primaryName = "LOG-MESSAGE-SW", length = 1, 
					seq = 3, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE, defaultValue="N")
			StringField refLogMessageSw(); 

			/**
			 * Message catalog number.
			 */
			@NumberFieldRef (primaryName = "MESSAGE-CAT-NBR", precision = 5, seq = 4, defaultValue=6L)
			NumberField refMessageCatNbr(); 

			} // End of interface WLit.

			/**
			 * This is working storage for the start and end reads on the SP and meter
			 * configuration sides. The datetime fields each have a date redefinition after them.
			 */
			public interface WWork extends Record {
			/**
			 * This group holds a 12-character BSEG-ID and a 10-character SP-ID, in that order.
			 */
			public interface BsLatestRd extends Record {

			@StringFieldRef (primaryName = "BSEG-ID", length = 12, seq = 1)
			StringField refBsegId(); 

			@StringFieldRef (primaryName = "SP-ID", length = 10, seq = 2)
			StringField refSpId(); 

			} // End of interface BsLatestRd.

			/**
			 * This flag holds "SP" or "MC" in a 2-character field. Any other value, including
			 * blanks, makes both testers false.
			 */
			@FieldChoices
			public interface StartReadFromFlgStringField extends StringField {
			@StringFieldTester(values = "SP")
			boolean isStartReadFromSp(); 

			@StringFieldSetter("SP")
			void setStartReadFromSp(); 

			@StringFieldTester(values = "MC")
			boolean isStartReadFromMcfg(); 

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

			} // End of interface WWork.
}

package com.norritec.cm.domain.billing.common;
import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.SqlIndexes;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.WLitCommon;
import com.norritec.base.api.program.annotations.ExtendedSQLStringFieldType;
import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.NumericByteStorage;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.ccb.domain.fieldorder.data.FieldCICOENF8;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Record layout interfaces for the program's indexes, install, literal and
 * work areas, plus the record factories and cache keys used to build them.
 */
public abstract class ProgramCMPBBSR1 extends AbstractLoggingProgram implements SqlProgramCrsCls {
  //
  // -------------------------------- INDEXES ---------------------------------
  //
  // 01  INDEXES. - The Indexes record defines the variables
  // 02  used for storing array indexes or counters.
  public interface Indexes extends SqlIndexes, Record {
    //
    // 03  SQL-CURSORS-IDX            PIC 9(04)
    @NumberFieldRef(
        seq = 1,
        primaryName = "SQL-CURSORS-IDX",
        precision = 4
    )
    NumberField refSqlCursorsIdx();

    //
    // 03  L-CURSOR-IDX               PIC 9(04)
    @NumberFieldRef(
        seq = 2,
        primaryName = "L-CURSOR-IDX",
        precision = 4
    )
    NumberField refLCursorIdx();

    //
    // 03  MESSAGE-PARM-NDX           PIC 9(4)
    @NumberFieldRef(
        seq = 3,
        primaryName = "MESSAGE-PARM-NDX",
        precision = 4
    )
    NumberField refMessageParmNdx();
  }
  //
  // 04  END-INDEXES.

  //
  // ------------------------------ S-INSTALL ---------------------------------
  //
  // 02  S-INSTALL. - Installation options record.
  public interface SInstall extends Record {
    //
    // 03  SQL-NAME                   PIC X(10) VALUE 'S_INSTALL'.
    @StringFieldRef(
        seq = 1,
        primaryName = "SQL-NAME",
        length = 10,
        defaultValue = "S_INSTALL"
    )
    StringField refSqlName();

    //
    // 03  S-INSTALL-OUT-DATA.
    @GroupRef(
        seq = 2,
        primaryName = "S-INSTALL-OUT-DATA"
    )
    SInstallOutData refSInstallOutData();

    /**
     * Per its picture S9(4)V9(3), ROLLOVR-THRSH-FACT is signed and holds four integer and three
     * decimal digits, so values run from -9999.999 to 9999.999. Precision 4 here counts only the
     * integer digits, with scale 3 given separately.
     */
    public interface SInstallOutData extends Record {
      //
      // 05  ROLLOVR-THRSH-FACT         PIC S9(4)V9(3)
      @NumberFieldRef(
        seq = 1,
        primaryName = "ROLLOVR-THRSH-FACT",
        precision = 4,
        scale = 3,
        signed = Signed.TRUE
      )
      NumberField refRollovrThrshFact();
    }

    //
    // 04  END-S-INSTALL.

  }

  //
  // ------------------------------- WORKING-STORAGE --------------------------
  //
  // 01  WORKING-STORAGE.
  // 02  W-LIT.
  public interface WLit extends WLitCommon, Record {

    //
    // 03  FILLER                     PIC X(50) VALUE
    // 04  '"@(#) $Revision: #4 $"'.
    @StringFieldRef(
      seq = 1,
      primaryName = "FILLER",
      isFiller = true,
      length = 50,
      defaultValue = "\"@(#) $Revision: #4 $\""
    )
    StringField refFiller();
    //
    // 03  PROGRAM-NAME               PIC X(8) VALUE 'CMPBBSR1'.
    @StringFieldRef(
      seq = 2,
      primaryName = "PROGRAM-NAME",
      length = 8,
      defaultValue = "CMPBBSR1"
    )
    @Override
    public StringField refProgramName();

    //
    // 03  LOG-MESSAGE-SW             PIC X VALUE 'N'.
    @StringFieldRef(
      seq = 3,
      primaryName = "LOG-MESSAGE-SW",
      length = 1,
      extendedType = (ExtendedStringFieldType.BOOL),
      extendedSQLType = (ExtendedSQLStringFieldType.NONE),
      defaultValue = "N"
    )
    StringField refLogMessageSw();

    //
    // 03  MESSAGE-CAT-NBR            PIC 9(5) VALUE 6.
    @NumberFieldRef(
      seq = 4,
      primaryName = "MESSAGE-CAT-NBR",
      precision = 5,
      defaultValue = 6L
    )
    NumberField refMessageCatNbr();
  }
  //
  // 04  END-W-LIT.
  //
  // 02  W-WORK.

  public interface WWork extends Record{

   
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
    // BS-LATEST-RD group: bill segment and service point ids.
    interface BsLatestRd extends Record {
      //
      // 04  BSEG-ID             PIC X(12).
      @StringFieldRef(
          seq = 1,
          primaryName = "BSEG-ID",
          length = 12
      )
      StringField refBsegId();
      //
      // 04  SP-ID             PIC X(10).
      @StringFieldRef(
          seq = 2,
          primaryName = "SP-ID",
          length = 10
      )
      StringField refSpId();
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

    //
    // START-READ-FROM-FLG values.
    @FieldChoices
    interface StartReadFromFlgStringField extends StringField {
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
    }

  }

  //
  // ------------------------------ W-WRK -------------------------------------
  //
   public interface WWrk extends Record {
    //
    // 03  BILL-GEN-FLG               PIC X(4).
      @StringFieldRef(
        seq = 1,
          primaryName = "BILL-GEN-FLG",
          length = 4
      )
    BillGenFlgStringField refBillGenFlg();
    //
    // 03  MIN-DAYS-OFFSET            PIC S9(3).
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
    @FieldChoices
  interface BillGenFlgStringField extends StringField {
    /**
     * BILL-GEN-FLG is PIC X(4) and both codes are exactly four characters, so each fills the field
     * with no padding. A longer code would not fit the field, and a shorter one would be stored
     * padded.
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


  /**
   * One logger shared by every instance of the program, keyed to this class.
   */
  private static final Logger logger = LoggerFactory.getLogger(ProgramCMPBBSR1.class);
  /**
   * Factories are static, so each is created once when the class loads and is shared by all
   * instances. Only the records built from them belong to a single program run.
   */
  private static final RecordFactory<Indexes> INDEXES_FACTORY = RecordFactory.getFactory(Indexes.class);
  private static final RecordFactory<WLit> W_LIT_FACTORY = RecordFactory.getFactory(WLit.class);
  /**
   * WWrk and WWork are separate layouts with similar names. W_WRK_FACTORY and W_WRK_KEY go with
   * WWrk, while W_WORK_FACTORY and W_WORK_KEY go with WWork, and the two pairs must not be
   * swapped.
   */
  private static final RecordFactory<WWrk> W_WRK_FACTORY = RecordFactory.getFactory(WWrk.class);

  private static final RecordFactory<WWork> W_WORK_FACTORY = RecordFactory.getFactory(WWork.class);

  /**
   * Unlike the other factories, this one has package access rather than private, so other classes
   * in this package can build the same cursor record.
   */
  static final RecordFactory<InlineRecordCICZLCSR> SQL_CURSORS_FACTORY = RecordFactory.getFactory(InlineRecordCICZLCSR.class);

  /**
   * Builds the installation options record, whose SQL-NAME defaults to "S_INSTALL" and whose
   * output group carries ROLLOVR-THRSH-FACT.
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

}

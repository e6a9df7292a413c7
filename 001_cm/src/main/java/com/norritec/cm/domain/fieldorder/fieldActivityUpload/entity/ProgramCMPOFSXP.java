/*
 * Temporarily switches a faulty meter to active around a field activity upload step, driven by the
 * user-exit type flag in the ZUXGN record. invoke builds the concrete ProgramCMPOFSXP_Impl and
 * runs AA000_MAIN, which does the debug entry, initialization, a dispatch on the exit type, and
 * the program exit. On a start-program exit with the meter-read-add default, GA090 finds the meter
 * by badge number, service point and read time through the single S_MTRCFG select. If that meter
 * is faulty, GA090 rewrites it as active and sets the faulty switch. GA100 acts only when that
 * switch is yes; in the shown code only GA090 sets it. GA100 uses the meter id held in the select
 * output record to write the faulty status back. Every meter read and update goes through
 * ProgramCIPMMTRR via XC010.
 */
package com.norritec.cm.domain.fieldorder.fieldActivityUpload.entity;

import com.norritec.base.api.program.AbstractPageProgram;
import com.norritec.base.api.program.ProgramExitCondition;
import com.norritec.base.api.program.SqlProgram;
import com.norritec.base.api.program.UserExitResult;
import com.norritec.base.api.program.WLitCommon;
import com.norritec.base.api.program.annotations.ExtendedSQLStringFieldType;
import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.NumericByteStorage;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.sql.SingleSelect;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.standard.SubprogramCICZDBGP;
import com.norritec.base.api.program.standard.SubprogramCICZDBGS;
import com.norritec.base.api.program.standard.SubprogramCICZDBGX;
import com.norritec.base.api.program.standard.SubprogramCICZDBSE;
import com.norritec.base.api.program.standard.SubprogramCICZSQLE;
import com.norritec.base.api.program.standard.SubprogramCICZSRCI;
import com.norritec.base.api.program.types.Literal;
import com.norritec.base.api.program.types.MessageNumberFieldHelper;
import com.norritec.base.api.program.types.NullIndicator;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.StringLiteral;
import com.norritec.base.api.program.types.Stringer;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.FieldCICZUXT8;
import com.norritec.base.domain.common.data.RecordCICZQEMT;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQCA;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.RecordCICZSTATFragment;
import com.norritec.base.domain.common.data.RecordCICZUXGN;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.ccb.domain.common.data.FieldCICZPMS8;
import com.norritec.ccb.domain.fieldorder.data.FieldCICOMSG8;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.RecordCICOFSSCFragment;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.RecordCICOFSST;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.RecordCICOFSUD;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.RecordCICOFSUP;
import com.norritec.ccb.domain.meterread.meter.entity.ProgramCIPMMTRR;
import com.norritec.ccb.domain.meterread.meter.entity.RecordCICMMTRR;
import com.norritec.ccb.domain.meterread.meter.entity.RecordCICMMTRT;
import com.norritec.cm.domain.meterread.data.FieldCMCMMSF8;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Abstract base whose concrete form, ProgramCMPOFSXP_Impl, is the only type invoke instantiates;
 * the performExit_ hooks it calls are resolved outside this file.
 */
public abstract class ProgramCMPOFSXP extends AbstractPageProgram implements SqlProgram
{
  /**
   * Literal record; PROGRAM-NAME is the text appended to the call sequence when the program exits
   * with an error status.
   */
  public static interface WLit extends Record, WLitCommon
  {
    @StringFieldRef(seq = 1, primaryName = "FILLER", isFiller = true, length = 50, defaultValue = "\"@(#) $Revision: #2 $\"")
    public StringField refFiller();

    @Override
    @StringFieldRef(seq = 2, primaryName = "PROGRAM-NAME", length = 8, defaultValue = "CMPOFSXP")
    public StringField refProgramName();

    @StringFieldRef(seq = 3, primaryName = "LOG-MESSAGE-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE, defaultValue = "N")
    public StringField refLogMessageSw();

    @NumberFieldRef(seq = 4, primaryName = "MESSAGE-CAT-NBR", precision = 5, defaultValue = 9)
    public NumberField refMessageCatNbr();
  }

  /**
   * Working storage, created lazily by getWWrk; it carries the faulty switch and read time between
   * the steps of one program run.
   */
  public static interface WWrk extends Record
  {
    @StringFieldRef(seq = 1, primaryName = "FILLER", isFiller = true, length = 50, defaultValue = "\"@(#) $Revision: #2 $\"")
    public StringField refFiller();

    /**
     * Holds the faulty status value so it can be compared with, or copied into, the meter row's
     * status flag.
     */
    @StringFieldRef(seq = 2, primaryName = "W-MTR-STATUS-FLG", length = 1)
    public FieldCMCMMSF8 refWMtrStatusFlg();

    /**
     * Set to yes only when GA090 changed a faulty meter to active, and set to no when the
     * meter-read-add default is off; GA100 tests it to decide whether to restore the faulty
     * status.
     */
    @StringFieldRef(seq = 3, primaryName = "W-FAULTY-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
    public YesNoStringField refWFaultySw();

    /**
     * Copied raw from the step's read date/time and then raw-copied into EFF-DTTM, so the byte
     * layout must line up: 10 date + 1 separator + 15 time = 26 characters, the length of
     * EFF-DTTM.
     */
    @GroupRef(seq = 4, primaryName = "READ-DTTM")
    public SReadDttm refReadDttm();

    public static interface SReadDttm extends Record
    {
      @StringFieldRef(seq = 1, primaryName = "READ-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
      public StringField refReatDT();

      @StringFieldRef(seq = 2, primaryName = "DT-FILLER", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
      public YesNoStringField refDtFiller();

      @StringFieldRef(seq = 3, primaryName = "READ-TM", length = 15, extendedType = ExtendedStringFieldType.TIME)
      public StringField refReatTM();
    }
  }

  /**
   * Host-variable record for the meter configuration select; ZS000 compares its SQL-NAME with the
   * name in ZSQLN to choose ZS100.
   */
  public static interface SMtrcfg extends Record
  {
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_MTRCFG")
    public StringField refSqlName();

    @GroupRef(seq = 2, primaryName = "S-MTRCFG-IN-DATA")
    public SMtrcfgInData refSMtrcfgInData();

    /**
     * Input group whose three fields are bound by name to the placeholders in the ZS100 statement.
     */
    public static interface SMtrcfgInData extends Record
    {
      @StringFieldRef(seq = 1, primaryName = "BADGE-NBR", length = 30)
      public StringField refBadgeNbr();

      @StringFieldRef(seq = 2, primaryName = "EFF-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
      public StringField refEffDttm();

      @StringFieldRef(seq = 3, primaryName = "SP-ID", length = 10)
      public StringField refSpId();
    }

    @GroupRef(seq = 3, primaryName = "S-MTRCFG-OUT-DATA")
    public SMtrcfgOutData refSMtrcfgOutData();

    /**
     * Output group filled from select columns 1 to 3 in that order; MTR-ID is reused later as the
     * key for meter reads and changes.
     */
    public static interface SMtrcfgOutData extends Record
    {
      @StringFieldRef(seq = 1, primaryName = "MTR-CONFIG-ID", length = 10)
      public StringField refMtrConfigId();

      @StringFieldRef(seq = 2, primaryName = "MTR-ID", length = 10)
      public StringField refMtrId();

      @StringFieldRef(seq = 3, primaryName = "MTR-STATUS-FLG", length = 2)
      public FieldCMCMMSF8 refMtrStatusFlg();
    }
  }

  public static interface IndVars extends Record
  {
    @NumberFieldRef(seq = 1, primaryName = "S-MTRCFG-IND-EFF-DTTM", precision = 4, signed = Signed.TRUE, byteStorage = NumericByteStorage.COMP)
    public NullIndicator refSMtrCfgIndEffDttm();
  }

  private static final Logger logger = LoggerFactory.getLogger(ProgramCMPOFSXP.class);

  private static final RecordFactory<ProgramCMPOFSXP.WLit> W_LIT_FACTORY = RecordFactory
      .getFactory(ProgramCMPOFSXP.WLit.class);

  private static final RecordFactory<ProgramCMPOFSXP.WWrk> W_WRK_FACTORY = RecordFactory
      .getFactory(ProgramCMPOFSXP.WWrk.class);

  private static final RecordFactory<ProgramCMPOFSXP.SMtrcfg> S_MTRCFG_FACTORY = RecordFactory
      .getFactory(ProgramCMPOFSXP.SMtrcfg.class);

  /**
   * One select record per program instance, so the meter id found in GA090 stays available to the
   * later meter steps of the same instance.
   */
  private final ProgramCMPOFSXP.SMtrcfg _sMtrcfg = ProgramCMPOFSXP.S_MTRCFG_FACTORY.newInstance();

  /**
   * Control record for ProgramCIPMMTRR: it carries the row action (read or change) and the
   * must-exist switch.
   */
  private final RecordCICMMTRR _mmtrr = (RecordCICMMTRR) RecordCICMMTRR.Factory.FACTORY.newInstance();

  /**
   * Meter row passed to ProgramCIPMMTRR: a read fills it, and a change writes its current contents
   * back.
   */
  private final RecordCICMMTRT _mmtrt = (RecordCICMMTRT) RecordCICMMTRT.Factory.FACTORY.newInstance();

  private final ProgramCMPOFSXP.WLit _wLit = ProgramCMPOFSXP.W_LIT_FACTORY.newInstance();

  private final RecordCICZUXGN _zuxgn;

  private final RecordCICZSQCA _sqca = (RecordCICZSQCA) RecordCICZSQCA.Factory.FACTORY.newInstance();

  private final RecordCICZQEMT _qemt = (RecordCICZQEMT) RecordCICZQEMT.Factory.FACTORY.newInstance();

  protected ProgramCMPOFSXP.WWrk _wWrk;

  /**
   * Upload records supplied by the caller; they are only read here, except for the page
   * maintenance status set in CA000.
   */
  private final RecordCICOFSUP _ofsup;

  private final RecordCICOFSUD _ofsud;

  private final RecordCICOFSST _ofsst;

  /**
   * Wraps the ZMSGN message number as a subsystem field, so that checks such as isCommSqlStmtInv
   * and setters such as setCommSqlStmtInv act on the shared message number.
   */
  @Override
  public FieldCICOMSG8 getSubSystemMessageNumber()
  {
    return (MessageNumberFieldHelper.createSubsystemMessageNumberField(this.getZMSGN().refMessageNbr(),
        FieldCICOMSG8.class));
  }

  @Override
  public ProgramCMPOFSXP.WLit getWLit()
  {
    return _wLit;
  }

  /**
   * Lazy creation means the working storage exists only once it is first touched; after that every
   * caller shares the same instance.
   */
  public ProgramCMPOFSXP.WWrk getWWrk()
  {
    if (_wWrk == null)
    {
      _wWrk = ProgramCMPOFSXP.W_WRK_FACTORY.newInstance();
    }
    return _wWrk;
  }

  public RecordCICZSQCA getSQCA()
  {
    return _sqca;
  }

  public RecordCICZQEMT getQEMT()
  {
    return _qemt;
  }

  public RecordCICZUXGN getZUXGN()
  {
    return _zuxgn;
  }

  public RecordCICOFSUP getOFSUP()
  {
    return _ofsup;
  }

  public RecordCICOFSUD getOFSUD()
  {
    return _ofsud;
  }

  public RecordCICOFSST getOFSST()
  {
    return this._ofsst;
  }

  public ProgramCMPOFSXP.SMtrcfg getSMtrcfg()
  {
    return this._sMtrcfg;
  }

  public RecordCICMMTRR getMMTRR()
  {
    return this._mmtrr;
  }

  public RecordCICMMTRT getMMTRT()
  {
    return this._mmtrt;
  }

  /**
   * Requires a non-null OFSUD whose step collection returns an element at index 1; the OFSST of
   * that element becomes the source of the badge number and read time used in GA090.
   */
  protected ProgramCMPOFSXP(StandardRecords standardParameters, RecordCICZUXGN _zuxgn, RecordCICOFSUP _ofsup,
      RecordCICOFSUD _ofsud)
  {
    super(standardParameters);
    this._ofsup = _ofsup;
    this._ofsud = _ofsud;
    this._zuxgn = _zuxgn;
    this._ofsst = ((RecordCICOFSSCFragment.FaStepColl) _ofsud.refOfssc().refFaStepColl().get(1)).refOfsst();
  }

  /**
   * A RuntimeException from the main flow goes to handleExitingException and then returns; the
   * finally block runs handleProgramExit on both the normal and the exception path.
   */
  public static void invoke(StandardRecords standardParameters, RecordCICZUXGN _zuxgn, RecordCICOFSUP _ofsup,
      RecordCICOFSUD _ofsud)
  {
    ProgramCMPOFSXP newMe = new ProgramCMPOFSXP_Impl(standardParameters, _zuxgn, _ofsup, _ofsud);
    try
    {
      newMe.perform_AA000_MAIN();
    }
    catch (RuntimeException e)
    {
      handleExitingException(newMe, e);
      return;
    }
    finally
    {
      newMe.handleProgramExit();
    }
    return;
  }

  /**
   * Order matters: the debug entry comes first, initialization sets the page status before the
   * action runs, and the exit with END_OF_LOGIC comes last.
   */
  protected void perform_AA000_MAIN()
  {
    logger.info(" In  START perform_AA000_MAIN  ");
    SubprogramCICZDBGP.invoke(this);
    perform_CA000_INITIALIZE();
    perform_GA000_PERFORM_ACTION();
    logger.info(" In  END perform_AA000_MAIN");
    perform_ZZ999_EXIT_PROGRAM(ProgramExitCondition.END_OF_LOGIC);
  }

  protected void perform_CA000_INITIALIZE()
  {
    logger.info(" In  START perform_CA000_INITIALIZE");
    FieldCICZPMS8 pageMaintStatFlg = this.getOFSUP().refPageMaintStatFlg();
    // Starts the page maintenance status at OK, so it stays OK unless later logic changes it.
    pageMaintStatFlg.setPageMaintStatOk();

    {
      // The user-exit hook may ask to end the section; nothing follows it here, so both outcomes
      // return.
      UserExitResult exitSection = performExit_CA000_INITIALIZE_INITIALIZE();
      logger.info(" In  EXIT perform_CA000_INITIALIZE");
      if (exitSection.shouldExitSection())
      {
        return;
      }
    }
  }

  /**
   * Shared SQL driver: it dispatches on the statement name in ZSQLN, rejects unknown statements or
   * actions, then runs the DBSE and SRCI subprograms.
   */
  protected void perform_ZS000_EXEC_SQL()
  {
    SubprogramCICZDBGS.invoke(this);
    RecordCICZSQLNFragment.SqlInfo sqlInfo = this.getZSQLN().refSqlInfo();

    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    // Resets the return code before each statement so a code left by an earlier statement cannot
    // be mistaken for this one's result.
    sqlRtncd.setRtncdOk();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    // S_MTRCFG is the only statement this program knows; any other name is flagged as an invalid
    // statement.
    if (sqlNameOfZsqln.equalTo(this.getSMtrcfg().refSqlName()))
    {
      perform_ZS100_SETUP_SQL_S_MTRCFG();
    }

    else
    {
      this.getSubSystemMessageNumber().setCommSqlStmtInv();
    }

    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    // Checked before DBSE so an unknown statement or action raises an error carrying the statement
    // name and action as message parameters.
    if (this.getSubSystemMessageNumber().isCommSqlStmtInv()
        || this.getSubSystemMessageNumber().isCommSqlActionInv())
    {
      logAndThrowError(new ProgramMessageParameter[] {

      new ProgramMessageParameter(sqlNameOfZsqln),

      new ProgramMessageParameter(sqlAction) });
    }

    // Checked again after DBSE, since DBSE shares the same message number and may itself flag the
    // statement or action as invalid.
    SubprogramCICZDBSE.invoke(this);
    if (this.getSubSystemMessageNumber().isCommSqlStmtInv()
        || this.getSubSystemMessageNumber().isCommSqlActionInv())
    {
      logAndThrowError(new ProgramMessageParameter[] {

      new ProgramMessageParameter(sqlNameOfZsqln),

      new ProgramMessageParameter(sqlAction) });
    }

    SubprogramCICZSRCI.invoke(this);
  }

  public void perform_ZZ000_SQL_ERROR()
  {
    SubprogramCICZSQLE.perform_ZZ000_SQL_ERROR(this);
  }

  public void perform_ZZ888_DISPLAY_SQL_INFO()
  {
    SubprogramCICZSQLE.perform_ZZ888_DISPLAY_SQL_INFO(this);
  }

  /**
   * The exit hook may end this section before the exit work runs. On error status, the
   * call-sequence field is extended through a stringer: its text up to the first space, then ";",
   * then the program name up to its first space. For example, "CIPMMTRR   " becomes
   * "CIPMMTRR;CMPOFSXP".
   */
  public void perform_ZZ999_EXIT_PROGRAM()
  {
    UserExitResult exitSection = performExit_ZZ999_EXIT_PROGRAM_EXIT_PROGRAM();
    if (exitSection.shouldExitSection())
    {
      return;
    }
    RecordCICZSTATFragment.ProgramStatusStringField programStatus = this.getZSTAT().refProgramStatus();
    if (programStatus.isStatusError())
    {
      final Stringer stringer;
      StringField callSeq = this.getZSTAT().refMessageArea().refCallSeq();
      StringField programName = this.getWLit().refProgramName();
      stringer = callSeq.createStringer();
      stringer.addInputDelimitedBySpace(callSeq);
      stringer.addInputDelimitedBySize(ProgramCMPOFSXP.LITERAL_SEMICOLON);
      stringer.addInputDelimitedBySpace(programName);
      stringer.string();
    }

    // The debug exit runs before exitProgram on every path that reaches this point, error or not.
    SubprogramCICZDBGX.invoke(this);
    exitProgram();
  }

  protected static final StringLiteral LITERAL_SEMICOLON = Literal.newString(";");

  /**
   * The before-action hook always runs first and its result is ignored. After it, the first branch
   * whose exit type matches wins, and an exit type without a branch does nothing.
   */
  protected void perform_GA000_PERFORM_ACTION()
  {
    logger.info(" In START perform_GA000_PERFORM_ACTION ");
    performExit_IA000_PERFORM_ACTION_BEFORE_ACTION();

    FieldCICZUXT8 userExistTypeFlg = this.getZUXGN().refUserExitTypeFlg();

    if (userExistTypeFlg.isUserExitTypeStartProgram())
    {
      perform_GA090_UX_START_PROGRAM();
    }

    else if (userExistTypeFlg.isUserExitTypeExitProgram())
    {
      perform_GA100_UX_EXIT_PROGRAM();
    }

    else if (userExistTypeFlg.isUserExitTypeExitProgram())
    {
      perform_GA110_CHECK_INPUT();
    }

    else if (userExistTypeFlg.isUserExitTypeBeforeRead())
    {
      perform_GA120_BEFORE_READ();
    }

    else if (userExistTypeFlg.isUserExitTypeBeforeAdd())
    {
      perform_GA130_BEFORE_READ_EXIT();
    }

    else if (userExistTypeFlg.isUserExitTypeBeforeChange())
    {
      perform_GA140_BEFORE_CHANGE();
    }

    else if (userExistTypeFlg.isUserExitTypeBeforeDelete())
    {
      perform_GA150_BEFORE_DELETE();
    }

    else if (userExistTypeFlg.isUserExitTypeCheckRowBasic())
    {
      perform_GA160_CHECK_ROW_BASIC();
    }

    else if (userExistTypeFlg.isUserExitTypeCheckRowFk())
    {
      perform_GA170_CHECK_ROW_FK();
    }

    else if (userExistTypeFlg.isUserExitTypeCheckRowBr())
    {
      perform_GA180_CHECK_ROW_BR();
    }

    else if (userExistTypeFlg.isUserExitTypeCheckRead())
    {
      perform_GA190_CHECK_READ();
    }

    else if (userExistTypeFlg.isUserExitTypeCheckAdd())
    {
    }

    else if (userExistTypeFlg.isUserExitTypeCheckChange())
    {
      perform_GA210_CHECK_CHANGE();
    }

    else if (userExistTypeFlg.isUserExitTypeCheckDelete())
    {
      perform_GA220_CHECK_DELETE();
    }

    else if (userExistTypeFlg.isUserExitTypeBeforeAddL())
    {
      perform_GA230_BEFORE_ADD_L();
    }

    else if (userExistTypeFlg.isUserExitTypeBeforeDeleteL())
    {
      perform_GA240_BEFORE_DELETE_L();
    }

    else if (userExistTypeFlg.isUserExitTypeBeforeChangeL())
    {
      perform_GA250_BEFORE_CHANGE_L();
    }

    else if (userExistTypeFlg.isUserExitTypeStartAdd())
    {
      perform_GA260_START_ADD();
    }

    else if (userExistTypeFlg.isUserExitTypeStartChange())
    {
      perform_GA270_START_CHANGE();
    }

    else if (userExistTypeFlg.isUserExitTypeStartDelete())
    {
      perform_GA280_START_DELETE();
    }
  }

  protected void perform_GA090_UX_START_PROGRAM()
  {
    logger.info(" In START perform_GA090_UX_START_PROGRAM ");
    // The meter swap happens only for uploads whose default-for flag marks a meter-read add.
    if (this.getOFSUD().refDefaultForFlg().isDefaultForMrAddSw())
    {
      this.getWWrk().refReadDttm().setRaw(this.getOFSST().refReadDttm());
      // Clears any earlier inputs before the three select inputs are set.
      this.getSMtrcfg().refSMtrcfgInData().initialize();
      this.getSMtrcfg().refSMtrcfgInData().refBadgeNbr().setValue(this.getOFSST().refBadgeNbr());
      this.getSMtrcfg().refSMtrcfgInData().refEffDttm().setRaw(this.getWWrk().refReadDttm());
      this.getSMtrcfg().refSMtrcfgInData().refSpId().setValue(this.getOFSUD().refSpIdInfo().refSpId());
      // Fills the output group with the meter config id, meter id and status; a no-row result is
      // accepted without error by XQ100.
      perform_XQ100_GET_MTR_CONFIG_ID();

      // A meter id of spaces is treated as no matching meter, and no meter row is read or changed.
      if (!this.getSMtrcfg().refSMtrcfgOutData().refMtrId().isSpaces())
      {
        this.getMMTRR().initialize();
        this.getMMTRT().initialize();
        this.getMMTRT().refMtrId().setValue(this.getSMtrcfg().refSMtrcfgOutData().refMtrId());
        // Reads the meter row with must-exist set, so an absent row becomes an error status that
        // XC010 handles by logging and exiting.
        this.getMMTRR().refRowActionFlg().setRowActionRead();
        this.getMMTRR().refMustExistSw().setMustExistYes();
        perform_XC010_MR_ROW_MAINT();
        this.getWWrk().refWMtrStatusFlg().setMtrStatusFlgFaulty();

        // A faulty meter is switched to active for the upload; the exit step sets it back to faulty
        if (this.getMMTRT().refMtrStatusFlg().equalTo(this.getWWrk().refWMtrStatusFlg()))
        {
          this.getWWrk().refWFaultySw().setSwYes();
          this.getMMTRT().refMtrStatusFlg().setMtrStatusFlgActive();
          // The change writes back the row just read, with only the status flag altered.
          this.getMMTRR().refRowActionFlg().setRowActionChange();
          perform_XC010_MR_ROW_MAINT();
        }
      }
    }

    else
    {
      // Without the meter-read-add default, the switch is set to no so GA100 leaves the meter
      // untouched.
      this.getWWrk().refWFaultySw().setSwNo();
    }
    logger.info(" In END perform_GA090_UX_START_PROGRAM ");

  }

  /**
   * Restores the faulty status only when the faulty switch is yes. It re-reads the meter by the id
   * held in the select output record, sets the status to faulty and writes the row back.
   */
  protected void perform_GA100_UX_EXIT_PROGRAM()
  {
    logger.info(" In START perform_GA100_UX_EXIT_PROGRAM ");
    if (this.getWWrk().refWFaultySw().isSwYes())
    {
      this.getMMTRR().initialize();
      this.getMMTRT().initialize();
      this.getMMTRT().refMtrId().setValue(this.getSMtrcfg().refSMtrcfgOutData().refMtrId());
      this.getMMTRR().refRowActionFlg().setRowActionRead();
      this.getMMTRR().refMustExistSw().setMustExistYes();
      // Re-reading before the change means the update starts from the row's current contents, not
      // from the row read earlier in GA090.
      perform_XC010_MR_ROW_MAINT();
      this.getWWrk().refWMtrStatusFlg().setMtrStatusFlgFaulty();
      this.getMMTRT().refMtrStatusFlg().setValue(this.getWWrk().refWMtrStatusFlg());
      this.getMMTRR().refRowActionFlg().setRowActionChange();
      perform_XC010_MR_ROW_MAINT();
    }
    logger.info(" In END perform_GA100_UX_EXIT_PROGRAM ");
  }

  /**
   * This method and the ones after it are empty; a subclass can override them to act on the
   * matching exit type.
   */
  protected void perform_GA110_CHECK_INPUT()
  {
  }

  protected void perform_GA120_BEFORE_READ()
  {
  }

  protected void perform_GA130_BEFORE_READ_EXIT()
  {
  }

  protected void perform_GA140_BEFORE_CHANGE()
  {
  }

  protected void perform_GA150_BEFORE_DELETE()
  {
  }

  protected void perform_GA160_CHECK_ROW_BASIC()
  {
  }

  protected void perform_GA170_CHECK_ROW_FK()
  {
  }

  protected void perform_GA180_CHECK_ROW_BR()
  {
  }

  protected void perform_GA190_CHECK_READ()
  {
  }

  protected void perform_GA200_CHECK_ADD()
  {
  }

  protected void perform_GA210_CHECK_CHANGE()
  {
  }

  protected void perform_GA220_CHECK_DELETE()
  {
  }

  protected void perform_GA230_BEFORE_ADD_L()
  {
  }

  protected void perform_GA240_BEFORE_DELETE_L()
  {
  }

  protected void perform_GA250_BEFORE_CHANGE_L()
  {
  }

  protected void perform_GA260_START_ADD()
  {
  }

  protected void perform_GA270_START_CHANGE()
  {
  }

  protected void perform_GA280_START_DELETE()
  {
  }

  /**
   * Passes the shared MMTRR and MMTRT records to ProgramCIPMMTRR, so the caller must set the row
   * action and meter row before calling. An error status logs the message and runs the program
   * exit.
   */
  protected void perform_XC010_MR_ROW_MAINT()
  {
    logger.info("In START perform_XC010_MR_ROW_MAINT ");
    ProgramCIPMMTRR.invoke(this.getStandardParameters(), this._mmtrr, this._mmtrt);
    RecordCICZSTATFragment.ProgramStatusStringField programStatus = this.getZSTAT().refProgramStatus();
    if (programStatus.isStatusError())
    {
      perform_ZM000_LOG_MESSAGE();
      perform_ZZ999_EXIT_PROGRAM();
    }

    logger.info("In END perform_XC010_MR_ROW_MAINT ");
  }

  /**
   * Sets the select action and the S_MTRCFG name in ZSQLN and then runs ZS000. A return code of OK
   * or END passes: END means no row, leaving the output as it was. Any other code records the
   * section label and goes to the SQL error routine.
   */
  protected void perform_XQ100_GET_MTR_CONFIG_ID()
  {
    logger.info("In START perform_XQ100_GET_MTR_CONFIG_ID ");
    RecordCICZSQLNFragment.SqlInfo sqlInfo = this.getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    sqlAction.setActionSelect();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    sqlNameOfZsqln.setValue(this.getSMtrcfg().refSqlName());
    perform_ZS000_EXEC_SQL();

    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    if (!(sqlRtncd.isRtncdOk() || sqlRtncd.isRtncdEnd()))
    {
      StringField errSection = this.getZSQLN().refMsgInfo().refErrSection();
      errSection.setValue("XQ100 SELECT");
      perform_ZZ000_SQL_ERROR();
    }

    logger.info("In END perform_XQ100_GET_MTR_CONFIG_ID ");
  }

  /**
   * Selects the meter with the given badge number and its configuration effective at the latest
   * date not after EFF-DTTM. A meter qualifies only if its type is linked to the type of the given
   * service point.
   */
  protected void perform_ZS100_SETUP_SQL_S_MTRCFG()
  {
    logger.info("In START perform_ZS100_SETUP_SQL_S_MTRCFG ");
    final SingleSelect select;
    {
      select = createSingleSelect(this.getSMtrcfg().refSqlName(),

          " SELECT     B.MTR_CONFIG_ID,     A.MTR_ID,     A.MTR_STATUS_FLG  FROM     CI_MTR A,      CI_MTR_CONFIG B  WHERE     A.BADGE_NBR = :S-MTRCFG-IN-DATA.BADGE-NBR      AND B.MTR_ID = A.MTR_ID      AND B.EFF_DTTM =     (SELECT MAX(D.EFF_DTTM)      FROM CI_MTR_CONFIG D      WHERE D.MTR_ID = A.MTR_ID      AND D.EFF_DTTM <= :S-MTRCFG-IN-DATA.EFF-DTTM)      AND EXISTS     (SELECT 'X'      FROM CI_SP SP     , CI_SPTY_MTRTY SPM      WHERE SPM.MTR_TYPE_CD = A.MTR_TYPE_CD      AND SP.SP_ID = :S-MTRCFG-IN-DATA.SP-ID      AND SPM.SP_TYPE_CD = SP.SP_TYPE_CD)");
      select.bind("S-MTRCFG-IN-DATA.BADGE-NBR",
          this.getSMtrcfg().refSMtrcfgInData().refBadgeNbr());
      select.bind("S-MTRCFG-IN-DATA.EFF-DTTM", this.getSMtrcfg().refSMtrcfgInData().refEffDttm());
      select.bind("S-MTRCFG-IN-DATA.SP-ID", this.getSMtrcfg().refSMtrcfgInData().refSpId());
    }
    logger.info("In SELCT IN perform_ZS100_SETUP_SQL_S_MTRCFG " + this.getSMtrcfg().refSMtrcfgInData());

    // Columns are fetched by position, so their order must match the select list: config id, meter
    // id, status.
    select.executeSelect();
    select.getColumn(1, this.getSMtrcfg().refSMtrcfgOutData().refMtrConfigId());
    select.getColumn(2, this.getSMtrcfg().refSMtrcfgOutData().refMtrId());
    select.getColumn(3, this.getSMtrcfg().refSMtrcfgOutData().refMtrStatusFlg());

    logger.info("In SELCT OUT perform_ZS100_SETUP_SQL_S_MTRCFG " + this.getSMtrcfg().refSMtrcfgOutData());

    logger.info("In END perform_ZS100_SETUP_SQL_S_MTRCFG ");
  }
}

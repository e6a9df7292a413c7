/*
 * Runs as a user-exit program over a deposit control page, using the caller's ZUXGN, PDCNP and
 * PDCND records and writing its results back into PDCNP and PDCND. perform_AA000_MAIN sets the
 * page status to OK and then dispatches on the user-exit type. In this class only the
 * start-program branch has logic: when the page action is the default, it confirms that the
 * DIVISION characteristic type exists, is linked to the deposit control entity and is predefined.
 * It then reads the current user's DIVISION characteristics through the S_GETCHAR cursor and
 * copies each row into the PDCND characteristic collection. Every SQL call goes through
 * perform_ZS000_EXEC_SQL, which picks the statement by name and registers the cursor on open and
 * unregisters it on close. The WFlags status field keeps the open, fetch and close steps in order
 * across repeated calls.
 */
package com.norritec.cm.domain.payment.depositControl.entity;

import com.norritec.base.api.program.AbstractCommonProgram;
import com.norritec.base.api.program.ProgramCIPZUXLN;
import com.norritec.base.api.program.ProgramExitCondition;
import com.norritec.base.api.program.SqlIndexes;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.UserExitResult;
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
import com.norritec.base.api.program.annotations.VarCharBindGroupRef;
import com.norritec.base.api.program.sql.SQLCursor;
import com.norritec.base.api.program.sql.VarCharBindableGroup;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.standard.SubprogramCICZCLCR;
import com.norritec.base.api.program.standard.SubprogramCICZCRGA;
import com.norritec.base.api.program.standard.SubprogramCICZCRGD;
import com.norritec.base.api.program.standard.SubprogramCICZDBGP;
import com.norritec.base.api.program.standard.SubprogramCICZDBGS;
import com.norritec.base.api.program.standard.SubprogramCICZDBGX;
import com.norritec.base.api.program.standard.SubprogramCICZDBSE;
import com.norritec.base.api.program.standard.SubprogramCICZSQLE;
import com.norritec.base.api.program.standard.SubprogramCICZSRCI;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.Literal;
import com.norritec.base.api.program.types.MessageNumberFieldHelper;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.StringLiteral;
import com.norritec.base.api.program.types.Stringer;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.FieldCICZUXT8;
import com.norritec.base.domain.common.data.RecordCICZCLSD;
import com.norritec.base.domain.common.data.RecordCICZLCSR;
import com.norritec.base.domain.common.data.RecordCICZLCSRFragment;
import com.norritec.base.domain.common.data.RecordCICZQEMT;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQCA;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.RecordCICZSTATFragment;
import com.norritec.base.domain.common.data.RecordCICZUXGN;
import com.norritec.base.domain.common.data.RecordCICZUXLN;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.ccb.domain.common.characteristicType.entity.ProgramCIPTCHER;
import com.norritec.ccb.domain.common.characteristicType.entity.ProgramCIPTCHTR;
import com.norritec.ccb.domain.common.characteristicType.entity.RecordCICTCHER;
import com.norritec.ccb.domain.common.characteristicType.entity.RecordCICTCHET;
import com.norritec.ccb.domain.common.characteristicType.entity.RecordCICTCHTR;
import com.norritec.ccb.domain.common.characteristicType.entity.RecordCICTCHTT;
import com.norritec.ccb.domain.common.data.FieldCICZPMS8;
import com.norritec.ccb.domain.common.data.RecordCICZSVCN;
import com.norritec.ccb.domain.payment.depositControl.entity.RecordCICPDCCCFragment;
import com.norritec.ccb.domain.payment.depositControl.entity.RecordCICPDCND;
import com.norritec.ccb.domain.payment.depositControl.entity.RecordCICPDCNP;
import com.norritec.cm.domain.meterread.data.FieldCMCZMSG8;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Abstract base for the program: invoke builds a ProgramCMPPDCNP_Impl and runs it, and every empty
 * GA hook here can be overridden there. Working records are created for each instance, and the
 * caller's parameter records are held by reference.
 */
public abstract class ProgramCMPPDCNP
extends AbstractCommonProgram
implements SqlProgramCrsCls {

    /**
     * Loop and cursor indexes. Each one is a four-digit unsigned number.
     */
    public interface Indexes extends SqlIndexes, Record {
        /**
         * Cursor slot index that ZS100 registration leaves behind. perform_ZS000_EXEC_SQL copies
         * it to SQL-CURSOR-REG after an open and sets it back from there before a close.
         */
        @NumberFieldRef(seq = 1, primaryName = "SQL-CURSORS-IDX", precision = 4)
        public NumberField refSqlCursorsIdx();

        @NumberFieldRef(seq = 2, primaryName = "L-CURSOR-IDX", precision = 4)
        public NumberField refLCursorIdx();

        @NumberFieldRef(seq = 3, primaryName = "MESSAGE-PARM-NDX", precision = 4)
        public NumberField refMessageParmNdx();

    }
 	
    /**
     * Narrows the standard SQL-CURSORS group so that it exposes a FILLER declared as redefining
     * ALL-CURSORS, which holds this program's saved cursor register.
     */
    public interface InlineRecordCICZLCSR extends RecordCICZLCSR {
        @Override
        @GroupRef(seq = 1, primaryName = "SQL-CURSORS", override = true)
        public InlineRecordCICZLCSR.InlineSqlCursors refSqlCursors();

        public interface InlineSqlCursors extends RecordCICZLCSRFragment.SqlCursors {
            @Override
            @GroupRef(seq = 3, primaryName = "FILLER", redefines = "ALL-CURSORS", override = true)
            public InlineRecordCICZLCSR.InlineSqlCursors.InlineFiller refFiller();

            public interface InlineFiller extends RecordCICZLCSRFragment.SqlCursors.Filler {
                /**
                 * Holds the cursor index of the open S_GETCHAR cursor between its open and its
                 * close. It is written after registration and read back before unregistration.
                 */
                @NumberFieldRef(seq = 2, primaryName = "SQL-CURSOR-REG", precision = 4)
                public NumberField refSqlCursorReg();

            }
        }
    }
    /**
     * Working area for the S_GETCHAR statement: its name, the bind inputs and one fetched row.
     */
    public interface SGetChar extends Record {

        /**
         * The default name must match the SQL name that perform_ZS000_EXEC_SQL compares against
         * ZSQLN. Any other name is flagged as an invalid statement.
         */
        @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_GETCHAR")
        public StringField refSqlName();

        @GroupRef(seq = 2, primaryName = "S-GETCHAR-IN-DATA")
        public SGetChar.SGetCharInData refSGetCharInData();

        @GroupRef(seq = 3, primaryName = "S-GETCHAR-OUT-DATA")
        public SGetChar.SGetCharOutData refSGetCharOutData();

        /**
         * Bind inputs of the WHERE clause. Both must be set before the open action, because
         * perform_ZS010_SETUP_SQL_S_GETCHAR binds them when it creates the cursor.
         */
        public interface SGetCharInData extends Record {

            @StringFieldRef(seq = 1, primaryName = "USER-ID", length = 8)
            public StringField refUserId();

            @StringFieldRef(seq = 2, primaryName = "CHAR-TYPE-CD", length = 8)
            public StringField refCharTypeCd();

        }

        /**
         * One fetched row. Its members follow the SELECT column order 1 to 9, which the getColumn
         * indices depend on.
         */
        public interface SGetCharOutData extends Record {

            @StringFieldRef(seq = 1, primaryName = "CHAR-TYPE-CD", length = 8)
            public StringField refCharTypeCd();

            @StringFieldRef(seq = 2, primaryName = "CHAR-VAL", length = 16)
            public StringField refCharVal();

            /**
             * Variable-length groups sized to the column widths: 254 characters for the ad hoc
             * value and 50 for each foreign-key value. Callers read the text through refValue.
             */
            @VarCharBindGroupRef(seq = 3, primaryName = "ADHOC-CHAR-VAL-VC", stringLength = 254)
            public VarCharBindableGroup refAdhocCharValVc();

            @VarCharBindGroupRef(seq = 4, primaryName = "CHAR-VAL-FK1-VC", stringLength = 50)
            public VarCharBindableGroup refCharValFk1Vc();

            @VarCharBindGroupRef(seq = 5, primaryName = "CHAR-VAL-FK2-VC", stringLength = 50)
            public VarCharBindableGroup refCharValFk2Vc();

            @VarCharBindGroupRef(seq = 6, primaryName = "CHAR-VAL-FK3-VC", stringLength = 50)
            public VarCharBindableGroup refCharValFk3Vc();

            @VarCharBindGroupRef(seq = 7, primaryName = "CHAR-VAL-FK4-VC", stringLength = 50)
            public VarCharBindableGroup refCharValFk4Vc();

            @VarCharBindGroupRef(seq = 8, primaryName = "CHAR-VAL-FK5-VC", stringLength = 50)
            public VarCharBindableGroup refCharValFk5Vc();

            /**
             * Signed packed-decimal (COMP-3) row version of up to five digits.
             */
            @NumberFieldRef(seq = 9, primaryName = "VERSION", precision = 5, signed = Signed.TRUE, byteStorage = NumericByteStorage.COMP3)
            public NumberField refVersion();

        }
}
    /**
     * Working flags. The S_GETCHAR status moves from 0 (open next) to 1 (fetch next) to 2 (close
     * next), and perform_XQ010_GET_CHARS acts on it.
     */
    public interface WFlags extends Record {

        @StringFieldRef(seq = 1, primaryName = "S-GETCHAR-STATUS-FLG", length = 1)
        public ProgramCMPPDCNP.WFlags.SGetCharStatusFlgStringField refSGetCharStatusFlg();

        @FieldChoices
        public interface SGetCharStatusFlgStringField extends StringField {

            @StringFieldTester(values = "0")
            public boolean isSGetCharInit();

            @StringFieldSetter("0")
            public void setSGetCharInit();

            @StringFieldTester(values = "1")
            public boolean isSGetCharMore();

            @StringFieldSetter("1")
            public void setSGetCharMore();

            @StringFieldTester(values = "2")
            public boolean isSGetCharNoMore();

            @StringFieldSetter("2")
            public void setSGetCharNoMore();

        }
    }
    /**
     * Program literals. PROGRAM-NAME is appended to the call sequence when the program ends in
     * error, and MESSAGE-CAT-NBR defaults to 11.
     */
    public interface WLit extends WLitCommon, Record {

        @StringFieldRef(seq = 1, primaryName = "FILLER", isFiller = true, length = 25, defaultValue = "\"@(#) $Revision: #6 $\"")
        public StringField refFiller();

        @Override
        @StringFieldRef(seq = 2, primaryName = "PROGRAM-NAME", length = 8, defaultValue = "CMPPDCNP")
        public StringField refProgramName();

        /**
         * One-character boolean switch that defaults to N.
         */
        @StringFieldRef(seq = 3, primaryName = "LOG-MESSAGE-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE, defaultValue = "N")
        public StringField refLogMessageSw();

        @NumberFieldRef(seq = 4, primaryName = "MESSAGE-CAT-NBR", precision = 5, defaultValue = 11L)
        public NumberField refMessageCatNbr();

    }
    /**
     * Holds only a filler. It is created on first use through getWWrk.
     */
    public interface WWrk extends Record {

        @StringFieldRef(seq = 1, primaryName = "FILLER", isFiller = true, length = 25, defaultValue = "\"@(#) $Revision: #6 $\"")
        public StringField refFiller();

    }

    /**
     * Static logger shared by every instance. The cursor and dispatch steps write their trace
     * messages to it.
     */
    private static final Logger logger = LoggerFactory.getLogger(ProgramCMPPDCNP.class);
    /**
     * Static factories build the record layouts from their annotated interfaces. Each instance
     * then creates its own records from them.
     */
    private static final RecordFactory<Indexes> INDEXES_FACTORY = RecordFactory.getFactory(Indexes.class);
    private static final RecordFactory<WLit> W_LIT_FACTORY = RecordFactory.getFactory(WLit.class);
    private static final RecordFactory<WWrk> W_WRK_FACTORY = RecordFactory.getFactory(WWrk.class);
    static final RecordFactory<InlineRecordCICZLCSR> SQL_CURSORS_FACTORY = RecordFactory.getFactory(InlineRecordCICZLCSR.class);
    /**
     * Cursor table for this instance, including the saved SQL-CURSOR-REG slot.
     */
    private final InlineRecordCICZLCSR _lcsr = SQL_CURSORS_FACTORY.newInstance();
    private final Indexes _indexes = INDEXES_FACTORY.newInstance();
    private final WLit _wLit = W_LIT_FACTORY.newInstance();
    private final RecordCICZSVCN _zsvcn = RecordCICZSVCN.Factory.FACTORY.newInstance();
    private final RecordCICZUXLN _zuxln = RecordCICZUXLN.Factory.FACTORY.newInstance();
    /**
     * Supplied by the caller. Its user-exit type flag chooses the branch in
     * perform_GA000_PERFORM_ACTION.
     */
    private final RecordCICZUXGN _zuxgn;
    /**
     * SQL communication, cursor-list and message working records, created fresh for each program
     * instance.
     */
    private final RecordCICZSQCA _sqca = RecordCICZSQCA.Factory.FACTORY.newInstance();
    private final RecordCICZCLSD _clsd = RecordCICZCLSD.Factory.FACTORY.newInstance();
    private final RecordCICZQEMT _qemt = RecordCICZQEMT.Factory.FACTORY.newInstance();
	/**
	 * Created lazily by its getter, so it stays null until first read. Use getWWrk instead of the
	 * field.
	 */
	protected ProgramCMPPDCNP.WWrk _wWrk;
    private static final RecordFactory<ProgramCMPPDCNP.WFlags> W_FLAGS_FACTORY = RecordFactory.getFactory(ProgramCMPPDCNP.WFlags.class);
    /**
     * Created lazily by getWFlags. perform_MA010_PRE_POPULATE_CHAR and perform_XQ010_GET_CHARS
     * share it through that getter.
     */
    protected WFlags _wFlags;
    private static final RecordFactory<ProgramCMPPDCNP.SGetChar> S_GETCHAR_FACTORY = RecordFactory.getFactory(ProgramCMPPDCNP.SGetChar.class);
    /**
     * Created lazily by getSGetChar. The same instance carries the bind inputs, the SQL name and
     * each fetched row.
     */
    protected ProgramCMPPDCNP.SGetChar _sGetChar;
    /**
     * Request and result records for the characteristic type program (TCHTR/TCHTT) and the
     * characteristic entity program (TCHER/TCHET). They are reinitialized before each use.
     */
    private final RecordCICTCHER _tcher = RecordCICTCHER.Factory.FACTORY.newInstance();
    private final RecordCICTCHET _tchet = RecordCICTCHET.Factory.FACTORY.newInstance();
    private final RecordCICTCHTR _tchtr = RecordCICTCHTR.Factory.FACTORY.newInstance();
    private final RecordCICTCHTT _tchtt = RecordCICTCHTT.Factory.FACTORY.newInstance();
    /**
     * Caller's deposit control page records. The page status and the characteristic collection
     * written here are what the caller sees after invoke.
     */
    private final RecordCICPDCNP _pdcnp;
    private final RecordCICPDCND _pdcnd;


    /**
     * Wraps ZMSGN's message number as FieldCMCZMSG8, which gives access to the subsystem setters
     * such as setPdcnpCharTypeCdMiss and the common SQL statement and action tests.
     */
    @Override
    public FieldCMCZMSG8 getSubSystemMessageNumber() {
        return MessageNumberFieldHelper.createSubsystemMessageNumberField(getZMSGN().refMessageNbr(), FieldCMCZMSG8.class);
    }

    @Override
    public Indexes getIndexes() {
        return _indexes;
    }

    @Override
    public WLit getWLit() {
        return _wLit;
    }

    /**
     * Creates the work record on the first call and returns that same instance on every later
     * call.
     */
    public ProgramCMPPDCNP.WWrk getWWrk() {
        if (_wWrk == null) {
            _wWrk = W_WRK_FACTORY.newInstance();
        }
        return _wWrk;
    }

    public RecordCICZSQCA getSQCA() {
        return _sqca;
    }

    public RecordCICZCLSD getCLSD() {
        return _clsd;
    }

    public RecordCICZQEMT getQEMT() {
        return _qemt;
    }

    public RecordCICZSVCN getZSVCN() {
        return _zsvcn;
    }

    public RecordCICZUXLN getZUXLN() {
        return _zuxln;
    }

    public RecordCICZUXGN getZUXGN() {
        return _zuxgn;
    }

    public RecordCICPDCNP getPDCNP() {
        return _pdcnp;
    }

    public RecordCICPDCND getPDCND() {
        return _pdcnd;
    }

    /**
     * Lazy creation means the flag record keeps its value between calls. The S_GETCHAR status set
     * in perform_MA010_PRE_POPULATE_CHAR is what perform_XQ010_GET_CHARS reads next.
     */
    public ProgramCMPPDCNP.WFlags getWFlags() {
        if (_wFlags == null) {
            _wFlags = W_FLAGS_FACTORY.newInstance();
        }
        return _wFlags;
    }

    /**
     * Lazily created and then reused, so the bind inputs set before an open are still present when
     * perform_ZS010_SETUP_SQL_S_GETCHAR binds them.
     */
    public ProgramCMPPDCNP.SGetChar getSGetChar() {
        if (_sGetChar == null) {
            _sGetChar = S_GETCHAR_FACTORY.newInstance();
        }
        return _sGetChar;
    }

    public RecordCICTCHTR getTCHTR() {
        return _tchtr;
    }

    public RecordCICTCHTT getTCHTT() {
        return _tchtt;
    }

    public RecordCICTCHER getTCHER() {
        return _tcher;
    }

    public RecordCICTCHET getTCHET() {
        return _tchet;
    }

    @Override
    public InlineRecordCICZLCSR getLCSR() {
        return _lcsr;
    }
    /**
     * Constructor function. Do not call explicitly. Use <code>invoke</code>
     * method to execute the program.
     */
    protected ProgramCMPPDCNP(StandardRecords standardParameters, RecordCICZUXGN zuxgn, RecordCICPDCNP pdcnp, RecordCICPDCND pdcnd) {
        // Stores the caller's record references rather than copies. Writes to PDCNP and PDCND stay
        // visible to the caller after invoke returns.
        super(standardParameters);
        _pdcnp = pdcnp;
        _pdcnd = pdcnd;
        _zuxgn = zuxgn;
    }

    /**
     * This method executes the program, given the parameters.
     */
    public static void invoke(StandardRecords standardParameters, RecordCICZUXGN zuxgn, RecordCICPDCNP pdcnp, RecordCICPDCND pdcnd) {
        // Builds the concrete subclass, so any overridden GA hooks take effect.
        ProgramCMPPDCNP newMe = new ProgramCMPPDCNP_Impl(standardParameters, zuxgn, pdcnp, pdcnd);
        try {
            newMe.perform_AA000_MAIN();
        } catch (RuntimeException e) {
            // A RuntimeException from the program logic is passed to handleExitingException
            // instead of propagating, and the return still lets the finally block run.
            handleExitingException(newMe, e);
            return;
        } finally {
            // Runs on both the normal path and the exception path.
            newMe.handleProgramExit();
        }
    }

    /**
     * The logic of the program is coded in this method.
     */
    protected void perform_AA000_MAIN() {
        // The steps must run in this order: CICZDBGP first, then initialization so that the page
        // status starts as OK, then the action dispatch, and then the exit with END_OF_LOGIC.
        SubprogramCICZDBGP.invoke(this);
        perform_CA000_INITIALIZE();
        perform_GA000_PERFORM_ACTION();
        perform_ZZ999_EXIT_PROGRAM(ProgramExitCondition.END_OF_LOGIC);
    }

    /**
     * Look up the user exits registered for this program.
     */
    protected void perform_BA000_CHECK_UEX_AT() {
        // Clears ZUXLN first so that no leftover input or output is sent along. It then passes
        // this program's name to ProgramCIPZUXLN to look up its registered exits.
        getZUXLN().initialize();
        StringField cisProgName = getZUXLN().refInputWrk().refCisProgName();
        cisProgName.setValue("CMPPDCNP");
        ProgramCIPZUXLN.invoke(getStandardParameters(), getZUXLN());
    }

    /**
     * Initialize program.
     */
    protected void perform_CA000_INITIALIZE() {
        // Sets the page maintenance status to OK up front, so a run that raises no error leaves
        // the caller with an OK page.
        FieldCICZPMS8 pageMaintStatFlg = getPDCNP().refPageMaintStatFlg();
        pageMaintStatFlg.setPageMaintStatOk();
        // Gives the initialize exit a chance to end this section early.
        UserExitResult exitSection = performExit_CA000_INITIALIZE_INITIALIZE();
        if (exitSection.shouldExitSection()) {
            return;
        }
    }

    /**
     *  Perform appropriate action based on USER-EXIT-TYPE-FLG.
     */
    protected void perform_GA000_PERFORM_ACTION() {
    	logger.info(" In START perform_GA000_PERFORM_ACTION ");
        // Tests the flag against each exit type in turn. The first match runs its section, and a
        // value that matches none falls through with no action.
        FieldCICZUXT8 userExistTypeFlg = getZUXGN().refUserExitTypeFlg();
        // Of the sections dispatched here, start-program is the one with logic in this class. The
        // others are empty hooks that a subclass may override.
        if (userExistTypeFlg.isUserExitTypeStartProgram()) {
            perform_GA090_UX_START_PROGRAM();
        } else {
            if (userExistTypeFlg.isUserExitTypeExitProgram()) {
                perform_GA100_UX_EXIT_PROGRAM();
            } else {
                if (userExistTypeFlg.isUserExitTypeExitProgram()) {
                    perform_GA110_CHECK_INPUT();
                } else {
                    if (userExistTypeFlg.isUserExitTypeBeforeRead()) {
                        perform_GA120_BEFORE_READ();
                    } else {
                        if (userExistTypeFlg.isUserExitTypeBeforeAdd()) {
                            perform_GA130_BEFORE_READ_EXIT();
                        } else {
                            if (userExistTypeFlg.isUserExitTypeBeforeChange()) {
                                perform_GA140_BEFORE_CHANGE();
                            } else {
                                if (userExistTypeFlg.isUserExitTypeBeforeDelete()) {
                                    perform_GA150_BEFORE_DELETE();
                                } else {
                                    if (userExistTypeFlg.isUserExitTypeCheckRowBasic()) {
                                        perform_GA160_CHECK_ROW_BASIC();
                                    } else {
                                        if (userExistTypeFlg.isUserExitTypeCheckRowFk()) {
                                            perform_GA170_CHECK_ROW_FK();
                                        } else {
                                            if (userExistTypeFlg.isUserExitTypeCheckRowBr()) {
                                                perform_GA180_CHECK_ROW_BR();
                                            } else {
                                                if (userExistTypeFlg.isUserExitTypeCheckRead()) {
                                                    perform_GA190_CHECK_READ();
                                                } else {
                                                    if (userExistTypeFlg.isUserExitTypeCheckAdd()) {
                                                        // nothing to do for check-add
                                                    } else {
                                                        if (userExistTypeFlg.isUserExitTypeCheckChange()) {
                                                            perform_GA210_CHECK_CHANGE();
                                                        } else {
                                                            if (userExistTypeFlg.isUserExitTypeCheckDelete()) {
                                                                perform_GA220_CHECK_DELETE();
                                                            } else {
                                                                if (userExistTypeFlg.isUserExitTypeBeforeAddL()) {
                                                                    perform_GA230_BEFORE_ADD_L();
                                                                } else {
                                                                    if (userExistTypeFlg.isUserExitTypeBeforeDeleteL()) {
                                                                        perform_GA240_BEFORE_DELETE_L();
                                                                    } else {
                                                                        if (userExistTypeFlg.isUserExitTypeBeforeChangeL()) {
                                                                            perform_GA250_BEFORE_CHANGE_L();
                                                                        } else {
                                                                            if (userExistTypeFlg.isUserExitTypeStartAdd()) {
                                                                                perform_GA260_START_ADD();
                                                                            } else {
                                                                                if (userExistTypeFlg.isUserExitTypeStartChange()) {
                                                                                    perform_GA270_START_CHANGE();
                                                                                } else {
                                                                                    if (userExistTypeFlg.isUserExitTypeStartDelete()) {
                                                                                        perform_GA280_START_DELETE();
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    	logger.info(" In END perform_GA000_PERFORM_ACTION ");

    }

    /**
     * Flag an SQL statement name this program does not know as invalid.
     */
    protected void perform_ZS000_EXEC_SQL_USER_EXIT() {
        getSubSystemMessageNumber().setCommSqlStmtInv();
    }

    /**
     * Execute the SQL statement named in ZSQLN and register or unregister its cursor.
     */
    public void perform_ZS000_EXEC_SQL() {
    	// Runs one SQL action for the statement named in ZSQLN. It routes by name, rejects unknown
    	// statements or actions, and registers or unregisters the S_GETCHAR cursor around its open
    	// and close.
    	logger.info(" IN START perform_ZS000_EXEC_SQL");
        SubprogramCICZDBGS.invoke(this);
        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        // Presets the return code to OK, so it stays OK unless a later step sets another code.
        sqlRtncd.setRtncdOk();
        StringField sqlNameOfZsqln = sqlInfo.refSqlName();
        StringField sqlNameOfSGetChar = getSGetChar().refSqlName();
        // S_GETCHAR is the one statement this program knows. Any other name gets the
        // statement-invalid message.
        if (sqlNameOfZsqln.equalTo(sqlNameOfSGetChar)) {
            perform_ZS010_SETUP_SQL_S_GETCHAR();
        } else {
            perform_ZS000_EXEC_SQL_USER_EXIT();
        }
        SubprogramCICZDBSE.invoke(this);
        // An invalid statement from the name check, or an invalid action from
        // perform_ZS010_SETUP_SQL_S_GETCHAR, stops the program here through logAndThrowError, with
        // the SQL name and action as message parameters.
        if (getSubSystemMessageNumber().isCommSqlStmtInv() || getSubSystemMessageNumber().isCommSqlActionInv()) {
            RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
            logAndThrowError(new ProgramMessageParameter(sqlNameOfZsqln), new ProgramMessageParameter(sqlAction));
        }
        SubprogramCICZSRCI.invoke(this);
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        // Cursor bookkeeping happens only after a successful S_GETCHAR open or close. Fetches and
        // failed actions leave the register untouched.
        if (sqlRtncd.isRtncdOk()) {
            NumberField sqlCursorReg = getLCSR().refSqlCursors().refFiller().refSqlCursorReg();
            NumberField sqlCursorsIdx = getIndexes().refSqlCursorsIdx();
            if (sqlRtncd.isRtncdOk()) {
                if (sqlAction.isActionOpen() && sqlNameOfZsqln.equalTo(sqlNameOfSGetChar)) {
                    perform_ZS100_REGISTER_CURSOR();
                    // Saves the index that registration left in SQL-CURSORS-IDX, so the later
                    // close can find the same slot. For example, if registration leaves 3,
                    // SQL-CURSOR-REG becomes 3.
                    sqlCursorReg.setValue(sqlCursorsIdx);
                }
                if (sqlAction.isActionClose() && sqlNameOfZsqln.equalTo(sqlNameOfSGetChar)) {
                    // Sets the index back from the saved register before unregistering.
                    // Unregistration therefore works on the slot saved at open time rather than on
                    // whatever SQL-CURSORS-IDX holds now.
                    sqlCursorsIdx.setValue(sqlCursorReg);
                    perform_ZS200_UNREGISTER_CURSOR();
                }
            }
        }
    	logger.info(" IN END perform_ZS000_EXEC_SQL");

    }

    /**
     * Register cursor.
     */
    protected void perform_ZS100_REGISTER_CURSOR() {
    	logger.info(" IN perform_ZS100_REGISTER_CURSOR");
        // Delegates to CICZCRGA, which receives this program and so has its cursor records and
        // indexes.
        SubprogramCICZCRGA.perform_ZS100_REGISTER_CURSOR(this);
    }

    /**
     * Unregister cursor.
     */
    protected void perform_ZS200_UNREGISTER_CURSOR() {
    	logger.info(" IN perform_ZS200_UNREGISTER_CURSOR");
        // Delegates to CICZCRGD. perform_ZS000_EXEC_SQL sets SQL-CURSORS-IDX beforehand.
        SubprogramCICZCRGD.perform_ZS200_UNREGISTER_CURSOR(this);
    }

    /**
     * Close local cursors.
     */
    public void perform_ZC000_CLOSE_LOCAL_CURSORS() {
        // Delegates closing of the cursors this program has registered to CICZCLCR.
        SubprogramCICZCLCR.perform_ZC000_CLOSE_LOCAL_CURSORS(this);
    }

    /**
     * Handle an SQL error.
     */
    public void perform_ZZ000_SQL_ERROR() {
        // Delegates SQL error handling to CICZSQLE. perform_XQ010_GET_CHARS sets ZSQLN's error
        // section first, so the failing step is identified.
        SubprogramCICZSQLE.perform_ZZ000_SQL_ERROR(this);
    }

    /**
     * Display SQL information.
     */
    public void perform_ZZ888_DISPLAY_SQL_INFO() {
        SubprogramCICZSQLE.perform_ZZ888_DISPLAY_SQL_INFO(this);
    }

    /**
     * This method perform actions required to exit the program.
     */
    public void perform_ZZ999_EXIT_PROGRAM() {
        // The exit-program hook can end this section early, and in that case the rest of these
        // steps are skipped.
        UserExitResult exitSection = performExit_AA000_MAIN_EXIT_PROGRAM();
        if (exitSection.shouldExitSection()) {
            return;
        }
        RecordCICZSTATFragment.ProgramStatusStringField programStatus = getZSTAT().refProgramStatus();
        // On error, appends ";" and this program's name to the message call sequence. The stringer
        // takes the current sequence up to its first space, then ";", then the name. For example,
        // "ABC" followed by spaces becomes "ABC;CMPPDCNP".
        if (programStatus.isStatusError()) {
            StringField callSeq = getZSTAT().refMessageArea().refCallSeq();
            StringField programName = getWLit().refProgramName();
            Stringer stringer = callSeq.createStringer();
            stringer.addInputDelimitedBySpace(callSeq);
            stringer.addInputDelimitedBySize(LITERAL_SEMICOLON);
            stringer.addInputDelimitedBySpace(programName);
            stringer.string();
        }
        // Runs CICZDBGX and then exitProgram as the last steps, on the error path as well.
        SubprogramCICZDBGX.invoke(this);
        exitProgram();
    }

    /**
     * Separator between program names in the call sequence built at exit.
     */
    protected static final StringLiteral LITERAL_SEMICOLON = Literal.newString(";");
    /**
     * Logic to handle the start-program user exit.
     */
    protected void perform_GA090_UX_START_PROGRAM() {
        // Characteristics are pre-populated only for the default page action. Any other action
        // leaves the collection as the caller passed it.
        if (getPDCNP().refPageActionFlg().isPageActionDefault()) {
            perform_MA010_PRE_POPULATE_CHAR();
        }
    }

    /**
     * Prepopulate characteristics for pre-defined Division characteristics.
     */
    protected void perform_MA010_PRE_POPULATE_CHAR() {
        // Both records are reinitialized before each characteristic-type call, so no action,
        // status or key from an earlier call is carried over.
        getTCHTR().initialize();
        getTCHTT().initialize();
        // Checks for existence only, so a missing type comes back as a not-found status rather
        // than an error. The else branch below then reports it.
        getTCHTR().refRowActionFlg().setRowActionExists();
        getTCHTT().refCharTypeCd().setValue("DIVISION");
        perform_XC010_CHAR_TYPE_ROW_MAINT();
        // If DIVISION is not found, the else branch raises the missing-type message.
        if (!getTCHTR().refRowMaintStatFlg().isRowMaintStatNotFound()) {
            getTCHER().initialize();
            getTCHET().initialize();
            getTCHET().refCharTypeCd().setValue("DIVISION");
            // Asks whether DIVISION is valid for the deposit control entity, identified by the
            // C1dc entity flag.
            getTCHET().refCharEntityFlg().setCharEntityFlgC1dc();
            getTCHER().refRowActionFlg().setRowActionExists();
            perform_XC020_CHAR_ENTITY_ROW_MAINT();
            // If no entity row exists, the program stops with the not-valid-for-deposit-control
            // message.
            if (getTCHER().refRowMaintStatFlg().isRowMaintStatNotFound()) {
                getSubSystemMessageNumber().setPdcnpCharEntityNotDepCTRL();
                logAndThrowError(new ProgramMessageParameter("CM_DEP_CTRL_CHAR"), new ProgramMessageParameter("DIVISION"));
            }
            // Reads the type again with a read action and must-exist set to yes, so that TCHTT
            // returns the characteristic type flag tested below.
            getTCHTR().initialize();
            getTCHTT().initialize();
            getTCHTT().refCharTypeCd().setValue("DIVISION");
            getTCHTR().refRowActionFlg().setRowActionRead();
            getTCHTR().refMustExistSw().setMustExistYes();
            perform_XC010_CHAR_TYPE_ROW_MAINT();
            // Only a predefined-value type is accepted. Any other type flag stops the program.
            if (!getTCHTT().refCharTypeFlg().isCharTypePre()) {
                getSubSystemMessageNumber().setPdcnpCharTypeCdNotPV();
                logAndThrowError(new ProgramMessageParameter("CM_DEP_CTRL_CHAR"), new ProgramMessageParameter("DIVISION"));
            }
            WFlags.SGetCharStatusFlgStringField charStatusFlgStringField = getWFlags().refSGetCharStatusFlg();
            // Resetting the status to 0 makes the first perform_XQ010_GET_CHARS open the cursor.
            charStatusFlgStringField.setSGetCharInit();
            // Resets the characteristic collection, including its count, before rows are appended
            // from the start.
            getPDCND().refPdccc().initialize();
            getSGetChar().refSGetCharInData().initialize();
            // Binds the cursor to the signed-on user from ZSTAT and to the DIVISION type.
            getSGetChar().refSGetCharInData().refUserId().setValue(getZSTAT().refUserId());
            getSGetChar().refSGetCharInData().refCharTypeCd().setValue("DIVISION");
            // Opens the cursor and fetches the first row in one call. If there are no rows, the
            // same call also closes it and sets the status to 2, so the loop body never runs.
            perform_XQ010_GET_CHARS();
            NumberField depCtlCharCnt = getPDCND().refPdccc().refDepCtlCharCollCnt();
            // The loop runs while a fetched row is waiting. Each pass stores the current row and
            // then fetches the next one.
            while (!charStatusFlgStringField.isSGetCharNoMore()) {
                // The count is incremented before use, so the first row goes into entry 1. For
                // example, with two rows the entries are 1 and 2, their sequence numbers are 1 and
                // 2, and the count ends at 2.
                depCtlCharCnt.increment();
                SGetChar.SGetCharOutData charOutData = getSGetChar().refSGetCharOutData();
                ArrayField<RecordCICPDCCCFragment.DepCtlCharColl> depCtlCharColl = getPDCND().refPdccc().refDepCtlCharColl();
                charOutData.moveCorresponding(null, (RecordCICPDCCCFragment.DepCtlCharColl) depCtlCharColl.get(depCtlCharCnt), null);
                ((RecordCICPDCCCFragment.DepCtlCharColl) getPDCND().refPdccc().refDepCtlCharColl().get(depCtlCharCnt)).refPdcct().refCharTypeCd().setValue(getSGetChar().refSGetCharOutData().refCharTypeCd());
                ((RecordCICPDCCCFragment.DepCtlCharColl) getPDCND().refPdccc().refDepCtlCharColl().get(depCtlCharCnt)).refPdcct().refCharVal().setValue(getSGetChar().refSGetCharOutData().refCharVal());
                ((RecordCICPDCCCFragment.DepCtlCharColl) getPDCND().refPdccc().refDepCtlCharColl().get(depCtlCharCnt)).refPdcct().refCharValFk1().setValue(getSGetChar().refSGetCharOutData().refCharValFk1Vc().refValue());
                ((RecordCICPDCCCFragment.DepCtlCharColl) getPDCND().refPdccc().refDepCtlCharColl().get(depCtlCharCnt)).refPdcct().refCharValFk2().setValue(getSGetChar().refSGetCharOutData().refCharValFk2Vc().refValue());
                ((RecordCICPDCCCFragment.DepCtlCharColl) getPDCND().refPdccc().refDepCtlCharColl().get(depCtlCharCnt)).refPdcct().refCharValFk3().setValue(getSGetChar().refSGetCharOutData().refCharValFk3Vc().refValue());
                ((RecordCICPDCCCFragment.DepCtlCharColl) getPDCND().refPdccc().refDepCtlCharColl().get(depCtlCharCnt)).refPdcct().refCharValFk4().setValue(getSGetChar().refSGetCharOutData().refCharValFk4Vc().refValue());
                ((RecordCICPDCCCFragment.DepCtlCharColl) getPDCND().refPdccc().refDepCtlCharColl().get(depCtlCharCnt)).refPdcct().refCharValFk5().setValue(getSGetChar().refSGetCharOutData().refCharValFk5Vc().refValue());
                ((RecordCICPDCCCFragment.DepCtlCharColl) getPDCND().refPdccc().refDepCtlCharColl().get(depCtlCharCnt)).refPdcct().refSeqNum().setValue(depCtlCharCnt);
                ((RecordCICPDCCCFragment.DepCtlCharColl) getPDCND().refPdccc().refDepCtlCharColl().get(depCtlCharCnt)).refPdcct().refDepCtlId().setValue(getPDCND().refPdcnt().refDepCtlId());
                // After the last row, this call ends the fetch, sets the status to 2 and closes
                // the cursor, which ends the loop.
                perform_XQ010_GET_CHARS();
            }
        } else {
            // Reached when the DIVISION characteristic type was not found by the existence check
            // above.
            getSubSystemMessageNumber().setPdcnpCharTypeCdMiss();
            logAndThrowError(new ProgramMessageParameter("CM_DEP_CTRL_CHAR"), new ProgramMessageParameter("DIVISION"));
        }
    }

    /**
     * Open, fetch the next row from, or close the S_GETCHAR cursor, depending on the status flag.
     */
    protected void perform_XQ010_GET_CHARS() {
        // Each call first tests the status for open, then for fetch, then for close. Because these
        // are separate ifs and not else-ifs, one call can pass through more than one step: a new
        // cursor is opened and its first row fetched together, and an end-of-data fetch is
        // followed at once by the close.
        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        StringField errSection = getZSQLN().refMsgInfo().refErrSection();
        WFlags.SGetCharStatusFlgStringField charStatusFlgStringField = getWFlags().refSGetCharStatusFlg();
        // With status 0, opens S_GETCHAR and moves to 1 on success. On failure it labels the error
        // section and calls the SQL error handler, and the status stays at 0, so no fetch follows.
        if (charStatusFlgStringField.isSGetCharInit()) {
            sqlAction.setActionOpen();
            sqlInfo.refSqlName().setValue(getSGetChar().refSqlName());
            perform_ZS000_EXEC_SQL();
            if (sqlRtncd.isRtncdOk()) {
                charStatusFlgStringField.setSGetCharMore();
            } else {
                errSection.setValue("XQ010 OPEN");
                perform_ZZ000_SQL_ERROR();
            }
        }
        if (charStatusFlgStringField.isSGetCharMore()) {
            // Clears the previous row's values before the fetch fills the group again.
            getSGetChar().refSGetCharOutData().initialize();
            sqlAction.setActionFetch();
            sqlInfo.refSqlName().setValue(getSGetChar().refSqlName());
            perform_ZS000_EXEC_SQL();
            if (!sqlRtncd.isRtncdOk()) {
                // End of data is expected and moves the status to 2, which triggers the close
                // below. Any other non-OK code goes to the SQL error handler with the fetch label.
                if (sqlRtncd.isRtncdEnd()) {
                    charStatusFlgStringField.setSGetCharNoMore();
                } else {
                    errSection.setValue("XQ010 FETCH");
                    perform_ZZ000_SQL_ERROR();
                }
            }
        }
        // Status 2 closes the cursor. perform_ZS000_EXEC_SQL unregisters it after a successful
        // close.
        if (charStatusFlgStringField.isSGetCharNoMore()) {
            sqlAction.setActionClose();
            sqlInfo.refSqlName().setValue(getSGetChar().refSqlName());
            perform_ZS000_EXEC_SQL();
            if (!sqlRtncd.isRtncdOk()) {
                errSection.setValue("XQ010 DISCONNECT");
                perform_ZZ000_SQL_ERROR();
            }
        }
    }

    /**
     * Logic to handle the exit-program user exit.
     */
    protected void perform_GA100_UX_EXIT_PROGRAM() {
    }

    /**
     * Logic to handle the check-input user exit.
     */
    protected void perform_GA110_CHECK_INPUT() {
    }

    /**
     * Logic to handle the before-read user exit.
     */
    protected void perform_GA120_BEFORE_READ() {
    }

    /**
     * Logic to handle the before-add user exit.
     */
    protected void perform_GA130_BEFORE_READ_EXIT() {
    }

    /**
     * Logic to handle the before-change user exit.
     */
    protected void perform_GA140_BEFORE_CHANGE() {
    }

    /**
     * Logic to handle the before-delete user exit.
     */
    protected void perform_GA150_BEFORE_DELETE() {
    }

    /**
     * Logic to handle the check-row-basic user exit.
     */
    protected void perform_GA160_CHECK_ROW_BASIC() {
    }

    /**
     * Logic to handle the check-row-FK user exit.
     */
    protected void perform_GA170_CHECK_ROW_FK() {
    }

    /**
     * Logic to handle the check-row-BR user exit.
     */
    protected void perform_GA180_CHECK_ROW_BR() {
    }

    /**
     * Logic to handle the check-read user exit.
     */
    protected void perform_GA190_CHECK_READ() {
    }

    /**
     * Check-add user exit hook; not dispatched from GA000.
     */
    protected void perform_GA200_CHECK_ADD() {
    }

    /**
     * Logic to handle the check-change user exit.
     */
    protected void perform_GA210_CHECK_CHANGE() {
    }

    /**
     * Logic to handle the check-delete user exit.
     */
    protected void perform_GA220_CHECK_DELETE() {
    }

    /**
     * Logic to handle the before-add-list user exit.
     */
    protected void perform_GA230_BEFORE_ADD_L() {
    }

    /**
     * Logic to handle the before-delete-list user exit.
     */
    protected void perform_GA240_BEFORE_DELETE_L() {
    }

    /**
     * Logic to handle the before-change-list user exit.
     */
    protected void perform_GA250_BEFORE_CHANGE_L() {
    }

    /**
     * Logic to handle the start-add user exit.
     */
    protected void perform_GA260_START_ADD() {
    }

    /**
     * Logic to handle the start-change user exit.
     */
    protected void perform_GA270_START_CHANGE() {
    }

    /**
     * Logic to handle the start-delete user exit.
     */
    protected void perform_GA280_START_DELETE() {
    }

    /**
     * Perform call to program CIPTCHTR.
     */
    protected void perform_XC010_CHAR_TYPE_ROW_MAINT() {
        // Passes the action and status record together with the row record. Callers read the
        // row-maintenance status from TCHTR and the type flag from TCHTT after this returns.
        ProgramCIPTCHTR.invoke(getStandardParameters(), getTCHTR(), getTCHTT());
    }

    /**
     * Perform call to program CIPTCHER.
     */
    protected void perform_XC020_CHAR_ENTITY_ROW_MAINT() {
        // Passes the entity request and row. Its caller tests TCHER's row-maintenance status
        // afterwards.
        ProgramCIPTCHER.invoke(getStandardParameters(), getTCHER(), getTCHET());
    }
    /**
     * Holds the S_GETCHAR cursor from its open through each fetch until the close sets it back to
     * null.
     */
    private SQLCursor sGetCharEnrPcsr;

    /**
     * Setup for execution of SQL statement - S_GETCHAR
     */
    protected void perform_ZS010_SETUP_SQL_S_GETCHAR() {
    	// Carries out the action held in ZSQLN for S_GETCHAR: open creates, binds and opens the
    	// cursor; fetch reads one row into the out-data group; close releases the cursor. Any
    	// other action is flagged as invalid.
    	logger.info("$$*** IN START perform_ZS010_SETUP_SQL_S_GETCHAR ****");
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();
        if (sqlAction.isActionOpen()) {
        	 
        	StringField userId = getSGetChar().refSGetCharInData().refUserId();
            StringField charTypeCd = getSGetChar().refSGetCharInData().refCharTypeCd();
            // The SELECT list order (type, value, ad hoc value, five foreign keys, version) must
            // stay in step with the getColumn indices 1 to 9 used in the fetch branch.
            sGetCharEnrPcsr = createCursor(getSGetChar().refSqlName(), "SELECT \t   " +
                    "UC.CHAR_TYPE_CD,\t   " +
                    "UC.CHAR_VAL,\t   " +
                    "UC.ADHOC_CHAR_VAL,\t   " +
                    "UC.CHAR_VAL_FK1,\t   " +
                    "UC.CHAR_VAL_FK2,\t   " +
                    "UC.CHAR_VAL_FK3,\t   " +
                    "UC.CHAR_VAL_FK4,\t   " +
                    "UC.CHAR_VAL_FK5,\t   " +
                    "UC.VERSION\t    " +
                    "FROM\t   " +
                    "SC_USER_CHAR UC\t      " +
                    "WHERE\t   " +
                    "UC.USER_ID = :S-GETCHAR-IN-DATA.USER-ID\t  " +
                    "AND UC.CHAR_TYPE_CD = :S-GETCHAR-IN-DATA.CHAR-TYPE-CD");
            // The bind names must match the :S-GETCHAR-IN-DATA placeholders in the statement text
            // exactly.
            sGetCharEnrPcsr.bind("S-GETCHAR-IN-DATA.USER-ID", userId);
            sGetCharEnrPcsr.bind("S-GETCHAR-IN-DATA.CHAR-TYPE-CD", charTypeCd);
            sGetCharEnrPcsr.open();
            logger.info(" In OPEN perform_ZS010_SETUP_SQL_S_GETCHAR " +" userId "+userId+" charTypeCd "+charTypeCd );
        } else {
            if (sqlAction.isActionFetch()) {
                // The row must be fetched before any getColumn call. Each index below reads the
                // SELECT column at that position.
                sGetCharEnrPcsr.fetchRow();
                SGetChar.SGetCharOutData charOutData = getSGetChar().refSGetCharOutData();
                sGetCharEnrPcsr.getColumn(1, charOutData.refCharTypeCd());
                sGetCharEnrPcsr.getColumn(2, charOutData.refCharVal());
                sGetCharEnrPcsr.getColumn(3, charOutData.refAdhocCharValVc());
                sGetCharEnrPcsr.getColumn(4, charOutData.refCharValFk1Vc());
                sGetCharEnrPcsr.getColumn(5, charOutData.refCharValFk2Vc());
                sGetCharEnrPcsr.getColumn(6, charOutData.refCharValFk3Vc());
                sGetCharEnrPcsr.getColumn(7, charOutData.refCharValFk4Vc());
                sGetCharEnrPcsr.getColumn(8, charOutData.refCharValFk5Vc());
                sGetCharEnrPcsr.getColumn(9, charOutData.refVersion());
                charOutData.refAdhocCharValVc().setValue(charOutData.refAdhocCharValVc());
                charOutData.refCharValFk1Vc().refValue().setValue(charOutData.refCharValFk1Vc().refValue());
                charOutData.refCharValFk2Vc().refValue().setValue(charOutData.refCharValFk2Vc().refValue());
                charOutData.refCharValFk3Vc().refValue().setValue(charOutData.refCharValFk3Vc().refValue());
                charOutData.refCharValFk4Vc().refValue().setValue(charOutData.refCharValFk4Vc().refValue());
                charOutData.refCharValFk5Vc().refValue().setValue(charOutData.refCharValFk5Vc().refValue());
                
                logger.info(" In FETCH perform_ZS010_SETUP_SQL_S_GETCHAR " +"charOutData "+charOutData);

            } else {
                if (sqlAction.isActionClose()) {
                    // The null check lets a close run without a prior open. Setting the field to
                    // null afterwards keeps a later close from acting on the released cursor.
                    if (sGetCharEnrPcsr != null) {
                        sGetCharEnrPcsr.close();
                    }
                    sGetCharEnrPcsr = null;
                    logger.info(" In CLOSE perform_ZS010_SETUP_SQL_S_GETCHAR " );

                } else {
                    // An unsupported action for S_GETCHAR sets the statement-invalid message,
                    // which perform_ZS000_EXEC_SQL turns into a thrown error.
                    getSubSystemMessageNumber().setCommSqlStmtInv();
                }
            }
        }
    	logger.info("$$*** IN END perform_ZS010_SETUP_SQL_S_GETCHAR ****");

    }

}

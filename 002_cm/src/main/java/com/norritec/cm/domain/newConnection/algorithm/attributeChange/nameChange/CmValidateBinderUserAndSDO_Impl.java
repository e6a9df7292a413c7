/*
 * Checks that the user or binder recorded on a to-do case fits the case's sub-division, adding an
 * error for each mismatching row. invoke picks one of four branches from the valueOffValidate type
 * id (JECODE or BINDER) and the sdoAtCase flag (Y or N). With Y the sub-division value comes from
 * a case characteristic; with N it comes from a characteristic on the case's premise. Each branch
 * reads the case value for valueOffValidate, queries user groups, user SDO characteristics or
 * binder rows, and compares them ignoring case and surrounding spaces. Any other combination adds
 * no error.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.List;

public class CmValidateBinderUserAndSDO_Impl extends CmValidateBinderUserAndSDO_Gen
		implements EnterStatusValidationAlgorithmSpot {
	ToDoCase todoCase;
	/**
	 * Created fresh on each invoke call.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;
	PreparedStatement pstFinQuery;
	PreparedStatement usrCharQuery;

	public void setCase(ToDoCase todoCase) {
		this.todoCase = todoCase;
	}

	@Override
	public void setOriginalCaseStatus(CaseStatus originalCaseStatus) {
		
	}

	public void invoke() {
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		// The characteristic type's own id, not a value on the case, selects the branch.
		String valueToValidate = getValueOffValidate().getId().getIdValue().trim();
		String sdoAtCase = getSdoAtCase().trim();

		//IF valueToValidate IN JECODE AND SDO AT CASE = Y
		if (valueToValidate.equalsIgnoreCase("JECODE") && sdoAtCase.equalsIgnoreCase("Y")) {

			String jeCode = commomBusinessComp.getCaseCharVal(getValueOffValidate(), todoCase);
			String subDivChar = commomBusinessComp.getCaseCharVal(getSubDivOfcChar(), todoCase);

			pstFinQuery = createPreparedStatement(
					"SELECT usr_grp_id FROM sc_usr_grp_usr WHERE user_id = :userId");
			pstFinQuery.bindString("userId", jeCode.trim(), "USER_ID");
			List<SQLResultRow> rows = pstFinQuery.list();
			// No rows means the user is in no group, and no error is added. Each group other than
			// jeUserGrp adds its own error, so a user in two groups where only one matches still
			// gets one error.
			if (rows.size() > 0) {
				String usrGrpId;
				for (SQLResultRow seqrow1 : rows) {
					usrGrpId = seqrow1.getString("USR_GRP_ID").toString().trim();

					if (!usrGrpId.trim().equalsIgnoreCase(getJeUserGrp().trim())) {
						addError(MessageRepository.DisUserType());
					}
				}
			}

			usrCharQuery = createPreparedStatement("SELECT CHAR_VAL_FK1 FROM sc_user_char WHERE char_type_cd ='SDO' "
					+ "and user_id = :userId");
			usrCharQuery.bindString("userId", jeCode.trim(), "USER_ID");

			usrCharQuery.execute();
			List<SQLResultRow> row = usrCharQuery.list();
			if (row.size() > 0) {
				String charValueFK1;
				for (SQLResultRow seqrow1 : row) {
					charValueFK1 = seqrow1.getString("CHAR_VAL_FK1").toString().trim();

					// Each SDO row for the user is compared with the case's sub-division value. A
					// user with no SDO row passes this check.
					if (!charValueFK1.trim().equalsIgnoreCase(subDivChar.trim())) {
						addError(MessageRepository.checkUserJE());
					}
				}
			}

			//IF valueToValidate IN JECODE AND SDO AT CASE = N
		} else if (valueToValidate.equalsIgnoreCase("JECODE") && sdoAtCase.equalsIgnoreCase("N")) {

			String jeCode = commomBusinessComp.getCaseCharVal(getValueOffValidate(), todoCase);
			// Here the sub-division value comes from the premise on the case, not from a case
			// characteristic.
			String subDivChar = commomBusinessComp.getPremiseCharVal(getSubDivOfcChar(), todoCase.getPremiseId());

			pstFinQuery = createPreparedStatement(
					"SELECT usr_grp_id FROM sc_usr_grp_usr WHERE user_id = :userId");
			pstFinQuery.bindString("userId", jeCode.trim(), "USER_ID");
			List<SQLResultRow> rows = pstFinQuery.list();
			if (rows.size() > 0) {
				String usrGrpId;
				for (SQLResultRow seqrow1 : rows) {
					usrGrpId = seqrow1.getString("USR_GRP_ID").toString().trim();
					// In this branch the group is compared with the fixed text JE, not with the
					// jeUserGrp parameter.
					if (!usrGrpId.trim().equalsIgnoreCase("JE")) {
						addError(MessageRepository.checkJESDO());
					}
				}
			}
			usrCharQuery = createPreparedStatement("SELECT char_val_fk1 FROM sc_user_char WHERE char_type_cd='SDO' "
					+ "and user_id = :userId");
			usrCharQuery.bindString("userId", jeCode.trim(), "USER_ID");

			List<SQLResultRow> row = usrCharQuery.list();

			if (row.size() > 0) {
				String charValueFK1;
				for (SQLResultRow seqrow1 : row) {
					charValueFK1 = seqrow1.getString("CHAR_VAL_FK1").toString().trim();

					if (!charValueFK1.trim().equalsIgnoreCase(subDivChar.trim())) {
						addError(MessageRepository.checkJESDOType());
					}
				}
			}
		}
		
		//IF valueToValidate IN BINDER AND SDO AT CASE = Y
		if (valueToValidate.equalsIgnoreCase("BINDER") && sdoAtCase.equalsIgnoreCase("Y")) {

			String jeCode = commomBusinessComp.getCaseCharVal(getValueOffValidate(), todoCase);
			String subDivChar = commomBusinessComp.getCaseCharVal(getSubDivOfcChar(), todoCase);

			pstFinQuery = createPreparedStatement(
					"SELECT sdo_id FROM cm_binder_detail WHERE bill_cyc_cd = :billCycCd");
			// For BINDER the case value is bound as a bill cycle code and matched against binder
			// detail rows.
			pstFinQuery.bindString("billCycCd", jeCode.trim(), "BILL_CYC_CD");

			List<SQLResultRow> rows = pstFinQuery.list();
			if (rows.size() > 0) {
				String sdoId;
				for (SQLResultRow seqrow1 : rows) {
					sdoId = seqrow1.getString("SDO_ID").toString().trim();
					// Every binder row for that bill cycle must carry the same SDO as the case.
					// For example, rows with SDO values A and B checked against case value A add
					// one error.
					if (!sdoId.trim().equalsIgnoreCase(subDivChar.trim())) {
						addError(MessageRepository.checkBinderType());
					}
				}
			}

			//IF valueToValidate IN BINDER AND SDO AT CASE = N
		} else if (valueToValidate.equalsIgnoreCase("BINDER") && sdoAtCase.equalsIgnoreCase("N")) {

			String jeCode = commomBusinessComp.getCaseCharVal(getValueOffValidate(), todoCase);
			// As in the JECODE N branch, the sub-division value is read from the case's premise.
			String subDivChar = commomBusinessComp.getPremiseCharVal(getSubDivOfcChar(), todoCase.getPremiseId());

			pstFinQuery = createPreparedStatement(
					"SELECT sdo_id FROM cm_binder_detail WHERE bill_cyc_cd = :billCycCd");
			pstFinQuery.bindString("billCycCd", jeCode.trim(), "BILL_CYC_CD");
			List<SQLResultRow> rows = pstFinQuery.list();

			if (rows.size() > 0) {
				String sdoId;
				for (SQLResultRow seqrow1 : rows) {
					sdoId = seqrow1.getString("SDO_ID").toString().trim();
					if (!sdoId.trim().equalsIgnoreCase(subDivChar.trim())) {
						addError(MessageRepository.checkBinderSDOType());
					}
				}
				// Leaves once the rows are checked. Nothing follows the if chain, so the result is
				// the same as falling through.
				return;
			}
		}
	}
}

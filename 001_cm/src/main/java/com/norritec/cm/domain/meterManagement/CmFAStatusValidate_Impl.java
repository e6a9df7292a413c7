/*
 * Exit-status check for a to-do case. Among the case's characteristics of the configured
 * characteristic type, it takes the field activity id from the first foreign-key value and keeps a
 * field activity of the configured type. The status change passes if that field activity is
 * completed, or if the next case status is in the comma-separated case status parameter; otherwise
 * an error names the field activity. If no matching field activity is found, a required
 * characteristic error is added. setCase and setNextCaseStatus must be called before invoke.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class CmFAStatusValidate_Impl extends CmFAStatusValidate_Gen
		implements ExitStatusAlgorithmSpot {
	private static final Logger logger = LoggerFactory
			.getLogger(CmFAStatusValidate_Impl.class);
	ToDoCase toDoCase;
	CaseStatus casenextStatus;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot
	 * #setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase)
	 */
	@Override
	public void setCase(ToDoCase paramToDoCase) {

		toDoCase = paramToDoCase;
		return;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot
	 * #setNextCaseStatus(com.norritec.ccb.domain.admin.caseType.entity.CaseStatus)
	 */
	@Override
	public void setNextCaseStatus(CaseStatus paramCaseStatus) {
		casenextStatus = paramCaseStatus;
		
		return;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot
	 * #invoke()
	 */
	@Override
	public void invoke() {
		logger.info(new StringBuilder().append("ToDoCase").append(toDoCase)
				.toString());
		ToDoCaseCharacteristics casechar = toDoCase.getCharacteristics();
		FieldActivity_Id faId = null;
		String casestat = "";
		casestat = getCaseStats();
		
		 // Counts matches of the next status in the parameter list; it stays 0 when the list is
		 // blank.
		 int check = 0;

		Set casechars = casechar.asSet();
		Iterator casecharIterator = casechars.iterator();

		// When several characteristics point to field activities of the configured type, the last
		// one in the set's iteration order wins.
		while (casecharIterator.hasNext()) {
			CaseCharacteristic cc = (CaseCharacteristic) casecharIterator
					.next();

			CharacteristicType_Id ccid = cc.getDTO().getId()
					.getCharacteristicType().getId();
			String ct = ccid.getIdValue().trim();

			if (ct.equals(getFaIdChartype().getId().getIdValue().trim())) {
				FieldActivity_Id fa_Id = new FieldActivity_Id(cc
						.getCharacteristicValueForeignKey1().trim());

				// keep only the field activity of the configured type
				if (fa_Id.getEntity().getFieldActivityType().equals(getFaType())) {
					faId = fa_Id;

				}
			}
		}

		logger.info(new StringBuilder().append(toDoCase)
				.append("'s characteristic FAID:").append(faId).toString());

		if (faId != null && !faId.isNull()) {
			logger.info(new StringBuilder().append("FieldActivityId for case")
					.append(toDoCase).append("is:").append(faId).toString());

			logger.info(new StringBuilder()
					.append(faId)
					.append("status:")
					.append(faId.getEntity().getFieldActivityStatus()
							.getLookupValue().fetchIdFieldValue()).toString());
			// A completed field activity lets the status change through, whatever the next status
			// is.
			if (!faId.getEntity().getFieldActivityStatus()
					.equals(FieldActivityStatusLookup.constants.COMPLETED)) {

				if (!isNullOrBlank(casestat)) {
					// Entries and the next status are both trimmed and compared ignoring case. For
					// example, the parameter "30, 40" with next status "40" sets check to 1, so no
					// error is raised. With next status "50", an error naming the field activity
					// is added.
					String[] casestatval = casestat.split(",");

					for (int statusIndex = 0; statusIndex < casestatval.length; statusIndex++) {
						if (casenextStatus.fetchIdStatus().trim()
								.equalsIgnoreCase(casestatval[statusIndex].trim())) {
							check = check + 1;
							break;
						}

					}
				}
				if (check == 0) {
					addError(MessageRepository.fieldActivityIncomplete(faId
							.getIdValue().trim()));
				}

			}
		} else {
				// This branch also runs when the characteristic exists but every field activity it
				// points to has a different type.
				logger.info(new StringBuilder().append(toDoCase)
						.append("does not contain FAID").toString());
				addError(MessageRepository.caseCharsRequired("FAID is Invalid"));
		}
	}

}

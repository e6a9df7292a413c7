package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceEvent;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceEventFieldActivity;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

/**
 * Track Reconnection Case with Field Activity.
 * The severance process is taken from the case characteristic of the configured type.
 * When a completed field activity of the configured field activity type is found on
 * any of its severance events, the case is auto transitioned to the configured next status.
 */
public class CmTrackReconnectionFieldActivityAlgComp_Impl
	extends CmTrackReconnectionFieldActivityAlgComp_Gen
	implements AutoTransitionAlgorithmSpot {

	
    /**
     * The severance process id is read from the case characteristic whose type matches the
     * configured type, ignoring case and surrounding spaces.
     */
    private static final Logger logger = LoggerFactory.getLogger(CmTrackReconnectionFieldActivityAlgComp_Impl.class);
    
	ToDoCase toDoCase;
	
	CaseCharacteristic caseCharacteristic;
	
	SeveranceProcess_Id severanceProcess_Id;

	SeveranceEvent severanceEvent;
	
	SeveranceEventFieldActivity severanceEventFieldActivity;
	
	FieldActivity fieldActivity;

	String sevProcCharType;

	String charType;

	String sevPrcId;
	
	String nextStatus;
	
	CaseStatus nextCaseStatus;
	
	/**
	 * Stays null until a matching completed field activity is found; getShouldAutoTransition
	 * returns it as is.
	 */
	Bool returnStatus;

	/*
	 * (non-Javadoc)
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot
	 * #getNextCaseStatus()
	 */
	@Override
	public CaseStatus getNextCaseStatus() {
		return nextCaseStatus;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot
	 * #getNextTransCondition()
	 */
	@Override
	public String getNextTransCondition() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot
	 * #getShouldAutoTransition()
	 */
	@Override
	public Bool getShouldAutoTransition() {
		return returnStatus;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot
	 * #setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase)
	 */
	@Override
	public void setCase(ToDoCase todoCase) {
		this.toDoCase = todoCase;
	}

	/*
	 * (non-Javadoc)
	 * @see com.norritec.base.api.Invocable#invoke()
	 */
	@Override
	public void invoke() {
		
		// Read before the characteristics are scanned, because each characteristic type is
		// compared against it.
		sevProcCharType = getSevProcCharType();
		
		Set caseCharSet = toDoCase.getCharacteristics().asSet();
		retrieveCaseCharacteristicsValues(caseCharSet);
		
		// Built from the foreign key value of the last matching characteristic; the events are
		// scanned only when that id resolves to a severance process.
		severanceProcess_Id = new SeveranceProcess_Id(sevPrcId);
		if(notNull(severanceProcess_Id.getEntity()))
		{
			Set sevEvtSet = severanceProcess_Id.getEntity().getSeveranceEvents().asSet();
			Iterator sevEvtIterator = sevEvtSet.iterator();
			
			while (sevEvtIterator.hasNext()) 
			{
				severanceEvent = (SeveranceEvent) sevEvtIterator.next();
				Set evtFaSet = severanceEvent.getFieldActivities().asSet();
				Iterator evtFaIterator = evtFaSet.iterator();
				while (evtFaIterator.hasNext()) 
				{
					/*
					 * A completed field activity of the configured type
					 * moves the case to the configured next status.
					 */
					try
					{
						severanceEventFieldActivity = (SeveranceEventFieldActivity) evtFaIterator.next();
						fieldActivity = severanceEventFieldActivity.fetchIdFieldActivity();
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
					// Every field activity on every event is checked. Each match sets the same
					// next status and TRUE, so several matches give the same result as one.
					if(fieldActivity.getFieldActivityType().equals(this.getFieldActivityType()) && fieldActivity.getFieldActivityStatus().isCompleted())
					{
						nextStatus = getNextStatus();
						// The next status is looked up under the case type of the case's current
						// status, using the configured status code.
						nextCaseStatus= new CaseStatus_Id(toDoCase.getCaseStatus().fetchIdCaseType().getId(), nextStatus).getEntity();
						returnStatus = Bool.TRUE;
						logger.info("Field Activity Exists");
					}
					
					
				}
			}
		}
		
		
	}
	
	/**
	 * Reads the severance process id from the case characteristic of the configured type.
	 * @param caseCharSet
	 */
	private void retrieveCaseCharacteristicsValues(Set caseCharSet) {
		Iterator caseCharIterator = caseCharSet.iterator();
		
		 while (caseCharIterator.hasNext()) {
				
				caseCharacteristic = (CaseCharacteristic)caseCharIterator.next();
				charType = caseCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();
				
				if(charType.equalsIgnoreCase(sevProcCharType.trim()))
				{
					// When several characteristics share the type, the last one iterated wins, and
					// set order is not fixed.
					sevPrcId = caseCharacteristic.getCharacteristicValueForeignKey1();
				}
			}
	}
	
}

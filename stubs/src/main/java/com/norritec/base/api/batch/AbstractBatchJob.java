/*
 * Stand-in for the host framework: base of a batch job. The job is given its submission
 * parameters, checks its soft parameters, says its work (a list of units, or an entity query
 * whose rows become the units) and the class of its thread worker. BatchRunner runs it.
 */
package com.norritec.base.api.batch;

import java.util.List;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;

public abstract class AbstractBatchJob extends BatchComponent {

	private StandardJobParameters parameters;

	protected AbstractBatchJob() {
	}

	@Override
	public void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		parameters = new StandardJobParameters(submissionParameters) {
		};
	}

	/** The generated base of each job overrides this with its own parameters. */
	protected StandardJobParameters getParameters() {
		return parameters;
	}

	/** Checks the soft parameters before the run: validateSoftParameters(). */
	public void validateSoftParameters(boolean isNewRun) {
		validateSoftParameters();
	}

	/** Reads every declared parameter, so a missing or ill-typed one is reported before the run. */
	public void validateSoftParameters() {
		StandardJobParameters jobParameters = getParameters();
		if (jobParameters != null) {
			jobParameters.validateParameterTypes();
		}
	}

	/** The run's work; a job that runs a ThreadIterationStrategy has none (its worker reads its own rows). */
	public JobWork getJobWork() {
		return null;
	}

	public abstract Class<? extends AbstractThreadWorker> getThreadWorkerClass();

	protected JobWork createJobWorkForThreadWorkUnitList(List<ThreadWorkUnit> units) {
		return new JobWork(units, null);
	}

	/** Each entity (or first result) of the query becomes a unit whose primary id is its id. */
	protected JobWork createJobWorkForEntityQuery(Query<?> query) {
		return new JobWork(null, query);
	}

	/** Each id (or first result) of the query becomes a unit whose primary id is that id. */
	protected JobWork createJobWorkForEntityIdQuery(Query<?> query) {
		return new JobWork(null, query);
	}

	/** The unit of one row of the job's query: its first value, an entity or an id, is the primary id. */
	public ThreadWorkUnit createWorkUnit(QueryResultRow row) {
		return new ThreadWorkUnit(BatchRunner.primaryIdOf(BatchRunner.firstValue(row)));
	}
}

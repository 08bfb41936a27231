package erwin.infa_reverse_main_250820_0_1;

import erwin.infa_reverse_job1_param_250820_0_1.INFA_REVERSE_JOB1_Param_250820;

/**
 * Parent job: runs the child job INFA_REVERSE_JOB1_Param_250820 with the same arguments.
 */
public class INFA_REVERSE_MAIN_250820 {

	/**
	 * Returns the child job's exit code: 0 when it wrote its outputs, 1 when it could not.
	 */
	public int runJobInTOS(String[] args) {
		INFA_REVERSE_JOB1_Param_250820 childJob = new INFA_REVERSE_JOB1_Param_250820();
		return childJob.runJobInTOS(args);
	}
}

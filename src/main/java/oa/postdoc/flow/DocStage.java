/*
 * Selects which document-flow endpoint family a query or submission in PostDocApi targets.
 */
package oa.postdoc.flow;

public enum DocStage {
    pending,
    makeDraft,
    gatherDoc
}

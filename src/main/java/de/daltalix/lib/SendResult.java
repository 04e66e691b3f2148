/*
 * Names the outcomes a send can report: success or two kinds of invalid data.
 */
package de.daltalix.lib;

enum SendResult {
        SUCCESS, INVALID_PRECONDITION_DATA, INVALID_PROCESSING_DATA
}

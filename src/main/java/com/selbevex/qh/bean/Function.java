package com.selbevex.qh.bean;

/**
 * List item type used by ExamActivity's unused list helpers.
 */
public class Function {
}

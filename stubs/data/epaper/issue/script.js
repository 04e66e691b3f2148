// page script of the sample issue
